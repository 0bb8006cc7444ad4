/*
 * Binds the login_view_input layout, a ConstraintLayout holding an AppCompatEditText, two
 * ShapeableImageViews, a TextView and a Barrier. inflate produces the unattached root and passes
 * it to bind. bind requires all five children before it constructs the binding, so each public
 * field is non-null.
 */
package com.selbelia.hrplus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.login.R;

public final class LoginViewInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions views against the outer edge of the
   * views it references. Because it is a View, it is found by id like the others and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier bRight;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final ShapeableImageView ivRightImg;

  @NonNull
  public final ShapeableImageView ivRightImg1;

  @NonNull
  public final TextView tvRightText;

  private LoginViewInputBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bRight,
      @NonNull AppCompatEditText edContent, @NonNull ShapeableImageView ivRightImg,
      @NonNull ShapeableImageView ivRightImg1, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.bRight = bRight;
    this.edContent = edContent;
    this.ivRightImg = ivRightImg;
    this.ivRightImg1 = ivRightImg1;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Calling with attachToParent true needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.login_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewInputBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child, the break leaves id at that child's id. Example: if
    // iv_right_img1 is absent, the message names iv_right_img1 even though iv_right_img was found.
    missingId: {
      id = R.id.b_right;
      Barrier bRight = ViewBindings.findChildViewById(rootView, id);
      if (bRight == null) {
        break missingId;
      }

      id = R.id.ed_content;
      AppCompatEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.iv_right_img;
      ShapeableImageView ivRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.iv_right_img1;
      ShapeableImageView ivRightImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImg1 == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout.
      return new LoginViewInputBinding((ConstraintLayout) rootView, bRight, edContent, ivRightImg,
          ivRightImg1, tvRightText);
    }
    // Looks up the resource name so the message is readable. The exception type is
    // NullPointerException rather than a dedicated one, so callers that catch by type must catch
    // that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
