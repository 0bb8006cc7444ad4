/*
 * Wraps the circle_activity_personal_home layout, whose root is a CoordinatorLayout, and exposes
 * 13 typed views: an app bar with a collapsing toolbar, head info, tabs and a ViewPager2. The
 * inflate overloads build the tree and hand its root to bind. bind resolves each id in order and
 * throws on the first missing one. One field, rootLayout, is not looked up at all but is the root
 * itself, so it shares its object with getRoot.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.common.widget.MyCollapsingToolbarLayout;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CircleActivityPersonalHomeBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind guarantees it is a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clHeadInfo;

  @NonNull
  public final MyCollapsingToolbarLayout ctl;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final HeadView ivHead;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than
   * searching for an id.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, once every required view is non-null; rootView and rootLayout arrive as
   * the same reference.
   */
  private CircleActivityPersonalHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clHeadInfo,
      @NonNull MyCollapsingToolbarLayout ctl, @NonNull ImageView ivEdit, @NonNull HeadView ivHead,
      @NonNull CoordinatorLayout rootLayout, @NonNull TabLayout tablayout,
      @NonNull TitleBar tbTitle, @NonNull Toolbar toolbar, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clHeadInfo = clHeadInfo;
    this.ctl = ctl;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.rootLayout = rootLayout;
    this.tablayout = tablayout;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the layout's root and not the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.circle_activity_personal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root; otherwise the cast that sets rootLayout
   * throws ClassCastException.
   */
  @NonNull
  public static CircleActivityPersonalHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a lookup returns null and breaks out, id
      // names exactly that view.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_head_info;
      ConstraintLayout clHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (clHeadInfo == null) {
        break missingId;
      }

      id = R.id.ctl;
      MyCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used. This cast runs after
      // ivHead's lookup, so a wrong root type throws ClassCastException only if the first five
      // views were found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, which is the precondition of the
      // constructor.
      return new CircleActivityPersonalHomeBinding((CoordinatorLayout) rootView, appbar,
          clHeadInfo, ctl, ivEdit, ivHead, rootLayout, tablayout, tbTitle, toolbar, tvFollow,
          tvName, tvPosition, viewpager);
    }
    // The numeric id is turned into its resource name for the message. For example, a tree without
    // a tablayout view would report tablayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
