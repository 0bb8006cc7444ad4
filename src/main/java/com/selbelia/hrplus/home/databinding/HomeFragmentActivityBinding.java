/*
 * Binds a layout with a ConstraintLayout root and three required ImageView children: iv_bg,
 * iv_close and iv_img. inflate builds the tree and passes its root to bind. bind looks up the
 * three children in that order and wraps them, with the root, in a holder whose fields never
 * change. The first child that is not found stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomeFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  private HomeFragmentActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, then added by hand when asked. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    // The order matters only for the error. If iv_bg and iv_close are found but iv_img is not, id
    // is left at R.id.iv_img, and that is the name the exception reports.
    missingId: {
      id = R.id.iv_bg;
      // The cast throws ClassCastException if a non-ImageView carries this id. Only null takes the
      // break.
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-ConstraintLayout root fails here.
      return new HomeFragmentActivityBinding((ConstraintLayout) rootView, ivBg, ivClose, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
