/*
 * Holds typed references to the children of the circle_view_main_top layout: an IndicatorView, a
 * ShapeableImageView and a ViewPager2 under a ConstraintLayout root. inflate builds the view tree
 * and passes its root to bind. bind finds the three children in order and throws
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;
import com.to.aboomy.pager2banner.IndicatorView;

public final class CircleViewMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  /**
   * The iv_banner id name is also used by CircleViewMainTop1Binding, where it is a Banner; each
   * bind searches only below the root it is given, so the two types do not clash.
   */
  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ViewPager2 vp;

  private CircleViewMainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicator, @NonNull ShapeableImageView ivBanner,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBanner = ivBanner;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_view_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewMainTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all three lookups returned a view; the cast requires the layout root to
      // be a ConstraintLayout.
      return new CircleViewMainTopBinding((ConstraintLayout) rootView, indicator, ivBanner, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
