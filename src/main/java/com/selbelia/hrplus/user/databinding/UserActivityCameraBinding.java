/*
 * Binds the user_activity_camera layout, whose root must be a ConstraintLayout, to two typed child
 * references. inflate builds the tree and calls bind. bind looks up fl_fragments, then iv_back,
 * and throws with the resource name of the first missing view.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

public final class UserActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragments;

  @NonNull
  public final ImageView ivBack;

  private UserActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragments, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.flFragments = flFragments;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.user_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // fl_fragments is checked first, so if both children are absent the exception names
      // fl_fragments.
      id = R.id.fl_fragments;
      FrameLayout flFragments = ViewBindings.findChildViewById(rootView, id);
      if (flFragments == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException, not the missing-view error.
      return new UserActivityCameraBinding((ConstraintLayout) rootView, flFragments, ivBack);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
