/*
 * Binds a title-bar layout that is inflated straight into a parent supplied by the caller, so that
 * parent becomes the binding's root. inflate requires the parent, adds the layout's views to it,
 * and then calls bind on the parent. bind finds two Barriers, a Guideline, two ImageViews and
 * three TextViews by ID and exposes them as fields. Unlike the other bindings in this package, it
 * has no inflate overload without a parent and no attachToParent flag, because its views only
 * exist once placed under a parent.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonViewTitleBarBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever ViewGroup the caller passed to inflate, not
   * a view declared in this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier bLeft;

  @NonNull
  public final Barrier bRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivTbLeft;

  @NonNull
  public final ImageView ivTbRight;

  @NonNull
  public final TextView tvTbLeft;

  @NonNull
  public final TextView tvTbRight;

  @NonNull
  public final TextView tvTbTitle;

  private CommonViewTitleBarBinding(@NonNull View rootView, @NonNull Barrier bLeft,
      @NonNull Barrier bRight, @NonNull Guideline glTop, @NonNull ImageView ivTbLeft,
      @NonNull ImageView ivTbRight, @NonNull TextView tvTbLeft, @NonNull TextView tvTbRight,
      @NonNull TextView tvTbTitle) {
    this.rootView = rootView;
    this.bLeft = bLeft;
    this.bRight = bRight;
    this.glTop = glTop;
    this.ivTbLeft = ivTbLeft;
    this.ivTbRight = ivTbRight;
    this.tvTbLeft = tvTbLeft;
    this.tvTbRight = tvTbRight;
    this.tvTbTitle = tvTbTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming the parameter, because
    // the views are inflated into parent and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind searches parent
    // rather than a separately returned root.
    inflater.inflate(R.layout.common_view_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order. The first missing one leaves id pointing at it for
    // the error message; for example, gl_top is reported when both barriers exist but the
    // guideline does not.
    missingId: {
      id = R.id.b_left;
      Barrier bLeft = ViewBindings.findChildViewById(rootView, id);
      if (bLeft == null) {
        break missingId;
      }

      id = R.id.b_right;
      Barrier bRight = ViewBindings.findChildViewById(rootView, id);
      if (bRight == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_tb_left;
      ImageView ivTbLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTbLeft == null) {
        break missingId;
      }

      id = R.id.iv_tb_right;
      ImageView ivTbRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTbRight == null) {
        break missingId;
      }

      id = R.id.tv_tb_left;
      TextView tvTbLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTbLeft == null) {
        break missingId;
      }

      id = R.id.tv_tb_right;
      TextView tvTbRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTbRight == null) {
        break missingId;
      }

      id = R.id.tv_tb_title;
      TextView tvTbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTbTitle == null) {
        break missingId;
      }

      return new CommonViewTitleBarBinding(rootView, bLeft, bRight, glTop, ivTbLeft, ivTbRight,
          tvTbLeft, tvTbRight, tvTbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
