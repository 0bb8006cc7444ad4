/*
 * Binds the face-photo tip dialog layout, exposing an ImageView and two TextViews under a
 * ConstraintLayout root. Both inflate overloads route the new tree into bind, and bind may also
 * wrap a tree inflated elsewhere. Each child is looked up in declaration order. The object is
 * built only when all of them are found; otherwise the first absent one is reported by resource
 * name in a NullPointerException.
 */
package com.selbelia.hrplus.user.databinding;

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

import com.selbelia.hrplus.user.R;

public final class UserDialogFacePhotoTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind calls it only after each lookup has returned non-null.
   */
  private UserDialogFacePhotoTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSample, @NonNull TextView tvKnown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSample = ivSample;
    this.tvKnown = tvKnown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogFacePhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogFacePhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_face_photo_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogFacePhotoTipBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is checked last, so a tree lacking both iv_sample and tv_title reports iv_sample.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserDialogFacePhotoTipBinding((ConstraintLayout) rootView, ivSample, tvKnown,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
