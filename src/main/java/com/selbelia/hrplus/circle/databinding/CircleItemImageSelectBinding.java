/*
 * Binds circle_item_image_select to four typed members inside a ConstraintLayout root: a
 * ConstraintLayout Group, an ImageView, a ShapeableImageView and a TextView. inflate produces the
 * tree and feeds it to bind. bind builds the binding only after every lookup succeeds; otherwise
 * it throws a NullPointerException that names the absent ID.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;

public final class CircleItemImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; visibility or elevation set on
   * it is applied to the views it references in the layout.
   */
  @NonNull
  public final Group gProgress;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvProgress;

  private CircleItemImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gProgress, @NonNull ImageView ivDel, @NonNull ShapeableImageView ivImg,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.gProgress = gProgress;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the item root. That root is attached
    // manually only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_item_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemImageSelectBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID so the missing view can be reported.
    int id;
    missingId: {
      // g_progress is checked first, so a layout lacking both it and iv_img reports g_progress.
      id = R.id.g_progress;
      Group gProgress = ViewBindings.findChildViewById(rootView, id);
      if (gProgress == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout, even after all
      // four lookups passed.
      return new CircleItemImageSelectBinding((ConstraintLayout) rootView, gProgress, ivDel, ivImg,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
