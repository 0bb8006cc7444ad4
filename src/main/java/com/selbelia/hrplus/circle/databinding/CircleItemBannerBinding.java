/*
 * Gives typed access to circle_item_banner, a FrameLayout whose one required child is the
 * ShapeableImageView iv. inflate builds the layout, and bind checks that iv is present before it
 * constructs the binding.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;

/**
 * Binding for circle_item_banner: a FrameLayout root with iv.
 */
public final class CircleItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  private CircleItemBannerBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the banner root itself. When
    // attachToParent is true the root is then added to parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.circle_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemBannerBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    missingId: {
      // A missing iv leaves id at R.id.iv and jumps past the return to the exception below.
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CircleItemBannerBinding((FrameLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
