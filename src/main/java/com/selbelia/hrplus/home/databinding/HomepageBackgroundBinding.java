/*
 * Inflates or wraps the homepage background layout and exposes two ImageViews and a LinearLayout
 * as final fields under a ConstraintLayout root. Both inflate overloads pass the built tree to
 * bind. bind checks the three children in order and constructs the holder only when all exist,
 * otherwise it throws with the missing view's resource name.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

/**
 * Use this call to create, inflate, and bind a new {@code HomepageBackgroundBinding} instance.
 */
public final class HomepageBackgroundBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which keeps the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBgHead;

  @NonNull
  public final ImageView ivBottomLogo;

  @NonNull
  public final LinearLayout llBottomLogo;

  private HomepageBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBgHead, @NonNull ImageView ivBottomLogo,
      @NonNull LinearLayout llBottomLogo) {
    this.rootView = rootView;
    this.iconBgHead = iconBgHead;
    this.ivBottomLogo = ivBottomLogo;
    this.llBottomLogo = llBottomLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by the check below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.homepage_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The first missing child ends the search with id set to it. For example, if iv_bottom_logo is
    // absent, id is R.id.iv_bottom_logo at the break, ll_bottom_logo is never looked up, and the
    // message names iv_bottom_logo.
    missingId: {
      id = R.id.icon_bg_head;
      ImageView iconBgHead = ViewBindings.findChildViewById(rootView, id);
      if (iconBgHead == null) {
        break missingId;
      }

      id = R.id.iv_bottom_logo;
      ImageView ivBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_logo;
      LinearLayout llBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new HomepageBackgroundBinding((ConstraintLayout) rootView, iconBgHead, ivBottomLogo,
          llBottomLogo);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
