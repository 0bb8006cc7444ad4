/*
 * Binds the map_item_check_in_card layout, a ConstraintLayout with two ImageViews and four
 * TextViews, to typed fields. Either inflate overload inflates the layout and calls bind. bind
 * finds the six children beneath the root in field order and hands them to the private
 * constructor. A missing child stops the lookup and is reported by resource name in a
 * NullPointerException, so a binding that is returned never holds a null field.
 */
package com.selbelia.hrplus.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.map.R;

public final class MapItemCheckInCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckTime;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so bind is the only path in, and every argument has already been
   * checked against null.
   */
  private MapItemCheckInCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckTime, @NonNull ImageView ivLocation,
      @NonNull TextView tvCheckTime, @NonNull TextView tvLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheckTime = ivCheckTime;
    this.ivLocation = ivLocation;
    this.tvCheckTime = tvCheckTime;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemCheckInCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived LayoutParams and the
    // caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemCheckInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams only. attachToParent true needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.map_item_check_in_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemCheckInCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    // With both tv_label and tv_time missing, the lookups stop at tv_label, the earlier check, and
    // that is the ID reported.
    missingId: {
      id = R.id.iv_check_time;
      ImageView ivCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckTime == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new MapItemCheckInCardBinding((ConstraintLayout) rootView, ivCheckTime, ivLocation,
          tvCheckTime, tvLabel, tvLocation, tvTime);
    }
    // Converts the failed numeric ID to its package:type/entry name for the message. An ID these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
