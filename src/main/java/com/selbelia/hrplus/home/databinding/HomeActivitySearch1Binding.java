/*
 * Binds the home_activity_search1 layout, exposing nine required children of a ConstraintLayout
 * root, among them an EditText, a FlexboxLayout, a LoadContainer and a MultiStateContainer.
 * inflate inflates the layout detached, adds it to the parent only when attachToParent is true,
 * and delegates to bind. bind resolves the children by id one after another and returns a binding
 * holding every one of them with the root. The first missing id aborts with a NullPointerException
 * carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.home.R;
import com.zy.multistatepage.MultiStateContainer;

public final class HomeActivitySearch1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vBgList;

  @NonNull
  public final View vBgSearch;

  private HomeActivitySearch1Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FlexboxLayout fl, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearchIcon, @NonNull LoadContainer lc,
      @NonNull MultiStateContainer msc, @NonNull TextView tvCancel, @NonNull View vBgList,
      @NonNull View vBgSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fl = fl;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.lc = lc;
    this.msc = msc;
    this.tvCancel = tvCancel;
    this.vBgList = vBgList;
    this.vBgSearch = vBgSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySearch1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the caller must supply a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_activity_search1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySearch1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Nine find-and-check steps share one exit: a null result breaks to the error path with id
    // left at that step's value. For example, if the first four views resolve but lc is absent, id
    // is R.id.lc, and msc and the views after it are never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl;
      FlexboxLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.msc;
      MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_bg_list;
      View vBgList = ViewBindings.findChildViewById(rootView, id);
      if (vBgList == null) {
        break missingId;
      }

      id = R.id.v_bg_search;
      View vBgSearch = ViewBindings.findChildViewById(rootView, id);
      if (vBgSearch == null) {
        break missingId;
      }

      // Only reached with all nine children found; the cast requires the root to be a
      // ConstraintLayout, and any other type throws ClassCastException.
      return new HomeActivitySearch1Binding((ConstraintLayout) rootView, etSearch, fl, ivClear,
          ivSearchIcon, lc, msc, tvCancel, vBgList, vBgSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
