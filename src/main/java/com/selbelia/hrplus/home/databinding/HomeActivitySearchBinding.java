/*
 * Binds the search screen layout to typed fields. Both inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind looks up twelve child views by id in a fixed
 * order and wraps them, with the root, in one holder whose fields never change. The first lookup
 * that returns null stops binding with an exception, so any instance that is returned has every
 * field set. Callers reach the children through the public fields and the root through getRoot.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.home.R;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to ConstraintLayout,
   * so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final Group gSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final MagicIndicator miTabs;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vBgList;

  @NonNull
  public final View vBgSearch;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The constructor is private, so bind is the only way in, and it calls the constructor only
   * after all twelve lookups have succeeded.
   */
  private HomeActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FlexboxLayout fl, @NonNull Group gSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearchIcon, @NonNull MagicIndicator miTabs,
      @NonNull MultiStateContainer msc, @NonNull TextView tvCancel, @NonNull View vBgList,
      @NonNull View vBgSearch, @NonNull View vLine, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fl = fl;
    this.gSearch = gSearch;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.miTabs = miTabs;
    this.msc = msc;
    this.tvCancel = tvCancel;
    this.vBgList = vBgList;
    this.vBgSearch = vBgSearch;
    this.vLine = vLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and its layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and attaching is done by hand on the next lines. A
    // non-null parent still shapes the root's layout params. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths give the same checks.
    return bind(root);
  }

  @NonNull
  public static HomeActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if et_search and fl resolve but g_search returns null, id is left at R.id.g_search
    // and the message names that id.
    missingId: {
      id = R.id.et_search;
      // The cast throws ClassCastException if the view under this id has another type. Only a null
      // result takes the break path.
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl;
      FlexboxLayout fl = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.g_search;
      Group gSearch = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.mi_tabs;
      MagicIndicator miTabs = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (miTabs == null) {
        break missingId;
      }

      id = R.id.msc;
      MultiStateContainer msc = (MultiStateContainer) ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_bg_list;
      // These three are bound as plain View with no cast, so a view of any type with the id is
      // accepted.
      View vBgList = ViewBindings.findChildViewById(rootView, id);
      if (vBgList == null) {
        break missingId;
      }

      id = R.id.v_bg_search;
      View vBgSearch = ViewBindings.findChildViewById(rootView, id);
      if (vBgSearch == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Only the children go through findChildViewById. The root itself is cast directly.
      return new HomeActivitySearchBinding((ConstraintLayout) rootView, etSearch, fl, gSearch,
          ivClear, ivSearchIcon, miTabs, msc, tvCancel, vBgList, vBgSearch, vLine, vp);
    }
    // getResourceName returns the package:type/entry form and throws Resources.NotFoundException
    // if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
