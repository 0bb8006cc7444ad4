/*
 * Holds typed references to the views of the home page fragment layout, so callers reach each
 * child without looking it up again. Callers get an instance in one of two ways: inflate builds
 * the layout detached and may add it to a parent, or bind is called on a root that was already
 * inflated. Both paths end in bind, which looks up every required child by id in a fixed order and
 * passes them to the private constructor. All fields are final and set once, so a binding stays
 * tied to the one view tree it was built from. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selbelia.hrplus.common.widget.MyRefreshHeader;
import com.selbelia.hrplus.home.R;
import com.selbelia.space.easywork.module.homePage.widget.FallingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class HomepageFragmentHomePageBinding implements ViewBinding {
  /**
   * Top of the tree the public fields point into; kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MyRefreshHeader ch;

  @NonNull
  public final View divider;

  @NonNull
  public final FallingView falling;

  @NonNull
  public final ImageView iconBgHead;

  @NonNull
  public final ImageView ivSanyHelp;

  @NonNull
  public final ImageView ivSanyIcon;

  @NonNull
  public final ImageView ivSanySearch;

  @NonNull
  public final LinearLayout llContainerCommonapp;

  @NonNull
  public final ConstraintLayout llSanyHead;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgToplayout;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been found and checked for null.
   */
  private HomepageFragmentHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MyRefreshHeader ch, @NonNull View divider,
      @NonNull FallingView falling, @NonNull ImageView iconBgHead, @NonNull ImageView ivSanyHelp,
      @NonNull ImageView ivSanyIcon, @NonNull ImageView ivSanySearch,
      @NonNull LinearLayout llContainerCommonapp, @NonNull ConstraintLayout llSanyHead,
      @NonNull MultiStateContainer msc, @NonNull RecyclerView recyclerview,
      @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView rvRecommend,
      @NonNull SmartRefreshLayout srl, @NonNull TabLayout tablayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull FrameLayout vgToplayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ch = ch;
    this.divider = divider;
    this.falling = falling;
    this.iconBgHead = iconBgHead;
    this.ivSanyHelp = ivSanyHelp;
    this.ivSanyIcon = ivSanyIcon;
    this.ivSanySearch = ivSanySearch;
    this.llContainerCommonapp = llContainerCommonapp;
    this.llSanyHead = llSanyHead;
    this.msc = msc;
    this.recyclerview = recyclerview;
    this.rootLayout = rootLayout;
    this.rvRecommend = rvRecommend;
    this.srl = srl;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vgToplayout = vgToplayout;
  }

  /**
   * Returns the exact view that bind received, not a parent or a copy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. With attach true the
    // inflater would return the parent rather than the layout root, and bind must receive the
    // layout root.
    View root = inflater.inflate(R.layout.homepage_fragment_home_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all nineteen children are found under rootView; the first missing
   * id ends the lookups and becomes the error.
   */
  @NonNull
  public static HomepageFragmentHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path while id still holds the failing id. The lookup order decides which id is reported when
    // several are missing: if both appbar and toolbar are absent, only appbar is named.
    missingId: {
      id = R.id.appbar;
      // findChildViewById takes its return type from the variable. A view that has this id but a
      // different class therefore fails with ClassCastException, not with the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ch;
      MyRefreshHeader ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.falling;
      FallingView falling = ViewBindings.findChildViewById(rootView, id);
      if (falling == null) {
        break missingId;
      }

      id = R.id.icon_bg_head;
      ImageView iconBgHead = ViewBindings.findChildViewById(rootView, id);
      if (iconBgHead == null) {
        break missingId;
      }

      id = R.id.iv_sany_help;
      ImageView ivSanyHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSanyHelp == null) {
        break missingId;
      }

      id = R.id.iv_sany_icon;
      ImageView ivSanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSanyIcon == null) {
        break missingId;
      }

      id = R.id.iv_sany_search;
      ImageView ivSanySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSanySearch == null) {
        break missingId;
      }

      id = R.id.ll_container_commonapp;
      LinearLayout llContainerCommonapp = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCommonapp == null) {
        break missingId;
      }

      id = R.id.ll_sany_head;
      ConstraintLayout llSanyHead = ViewBindings.findChildViewById(rootView, id);
      if (llSanyHead == null) {
        break missingId;
      }

      id = R.id.msc;
      MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_toplayout;
      FrameLayout vgToplayout = ViewBindings.findChildViewById(rootView, id);
      if (vgToplayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here. A root of any other class fails with
      // ClassCastException, but only after every child lookup has succeeded.
      return new HomepageFragmentHomePageBinding((FrameLayout) rootView, appbar, ch, divider,
          falling, iconBgHead, ivSanyHelp, ivSanyIcon, ivSanySearch, llContainerCommonapp,
          llSanyHead, msc, recyclerview, rootLayout, rvRecommend, srl, tablayout, toolbar, tvTitle,
          vgToplayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
