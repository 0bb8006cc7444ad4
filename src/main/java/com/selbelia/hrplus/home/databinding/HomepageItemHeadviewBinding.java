/*
 * Gives typed access to the seventeen named children of the header item layout, whose root is a
 * ConstraintLayout. Both inflate overloads lead into bind, which checks every child in field order
 * and only then calls the private constructor, so a returned binding never holds a null field.
 * Four of the fields are plain View, so callers get only View methods on them unless they cast. A
 * missing id ends in a NullPointerException that names it.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomepageItemHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBacklog;

  @NonNull
  public final ImageView ivClockIn;

  @NonNull
  public final ImageView ivCoordinate;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchHelp;

  /**
   * Typed as plain View, so the lookup succeeds whatever class the layout uses for this id; a
   * caller that needs layout-specific methods must cast.
   */
  @NonNull
  public final View llBacklog;

  @NonNull
  public final View llClockIn;

  @NonNull
  public final View llCoordinate;

  /**
   * Unlike llBacklog, llClockIn, llCoordinate and llScan, this field is typed RelativeLayout, so a
   * view of another class here makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSanySearch;

  @NonNull
  public final View llScan;

  @NonNull
  public final LinearLayout sanySearch;

  @NonNull
  public final TextView tvBacklog;

  @NonNull
  public final TextView tvBacklogCount;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvCoordinate;

  @NonNull
  public final TextView tvScan;

  /**
   * Private, so instances come only from bind after all seventeen lookups have passed.
   */
  private HomepageItemHeadviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBacklog, @NonNull ImageView ivClockIn, @NonNull ImageView ivCoordinate,
      @NonNull ImageView ivIconSearch, @NonNull ImageView ivScan, @NonNull ImageView ivSearchHelp,
      @NonNull View llBacklog, @NonNull View llClockIn, @NonNull View llCoordinate,
      @NonNull RelativeLayout llSanySearch, @NonNull View llScan,
      @NonNull LinearLayout sanySearch, @NonNull TextView tvBacklog,
      @NonNull TextView tvBacklogCount, @NonNull TextView tvClockIn, @NonNull TextView tvCoordinate,
      @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivBacklog = ivBacklog;
    this.ivClockIn = ivClockIn;
    this.ivCoordinate = ivCoordinate;
    this.ivIconSearch = ivIconSearch;
    this.ivScan = ivScan;
    this.ivSearchHelp = ivSearchHelp;
    this.llBacklog = llBacklog;
    this.llClockIn = llClockIn;
    this.llCoordinate = llCoordinate;
    this.llSanySearch = llSanySearch;
    this.llScan = llScan;
    this.sanySearch = sanySearch;
    this.tvBacklog = tvBacklog;
    this.tvBacklogCount = tvBacklogCount;
    this.tvClockIn = tvClockIn;
    this.tvCoordinate = tvCoordinate;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageItemHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageItemHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root; adding to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.homepage_item_headview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or one inflated elsewhere, such as a list item view.
   * The same checks apply either way.
   */
  @NonNull
  public static HomepageItemHeadviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each break leaves id at the failing lookup. For example, if iv_scan is missing, the message
    // names iv_scan even when later ids are missing too.
    missingId: {
      id = R.id.iv_backlog;
      ImageView ivBacklog = ViewBindings.findChildViewById(rootView, id);
      if (ivBacklog == null) {
        break missingId;
      }

      id = R.id.iv_clock_in;
      ImageView ivClockIn = ViewBindings.findChildViewById(rootView, id);
      if (ivClockIn == null) {
        break missingId;
      }

      id = R.id.iv_coordinate;
      ImageView ivCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (ivCoordinate == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_help;
      ImageView ivSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHelp == null) {
        break missingId;
      }

      id = R.id.ll_backlog;
      View llBacklog = ViewBindings.findChildViewById(rootView, id);
      if (llBacklog == null) {
        break missingId;
      }

      id = R.id.ll_clock_in;
      View llClockIn = ViewBindings.findChildViewById(rootView, id);
      if (llClockIn == null) {
        break missingId;
      }

      id = R.id.ll_coordinate;
      View llCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (llCoordinate == null) {
        break missingId;
      }

      id = R.id.ll_sany_search;
      RelativeLayout llSanySearch = ViewBindings.findChildViewById(rootView, id);
      if (llSanySearch == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      View llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.sany_search;
      LinearLayout sanySearch = ViewBindings.findChildViewById(rootView, id);
      if (sanySearch == null) {
        break missingId;
      }

      id = R.id.tv_backlog;
      TextView tvBacklog = ViewBindings.findChildViewById(rootView, id);
      if (tvBacklog == null) {
        break missingId;
      }

      id = R.id.tv_backlog_count;
      TextView tvBacklogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBacklogCount == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_coordinate;
      TextView tvCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast after the lookups
      // succeed.
      return new HomepageItemHeadviewBinding((ConstraintLayout) rootView, ivBacklog, ivClockIn,
          ivCoordinate, ivIconSearch, ivScan, ivSearchHelp, llBacklog, llClockIn, llCoordinate,
          llSanySearch, llScan, sanySearch, tvBacklog, tvBacklogCount, tvClockIn, tvCoordinate,
          tvScan);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
