/*
 * Binds the camera preview fragment layout, giving typed fields for an ImageView, two TextViews
 * and a plain View under a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind resolves the four children in a fixed order and either builds the object with all of them
 * or throws a NullPointerException carrying the resource name of the first one not found.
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

public final class UserFragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUsePhoto;

  /**
   * Uses the same R.id.v_bottom as the capture binding's vBottom. Each binding searches only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final View vBottom;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private UserFragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvRetry, @NonNull TextView tvUsePhoto,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvRetry = tvRetry;
    this.tvUsePhoto = tvUsePhoto;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is the separate addView step below.
    View root = inflater.inflate(R.layout.user_fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_use_photo;
      TextView tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoto == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other type throws
      // ClassCastException here even though every child was found.
      return new UserFragmentCameraPreviewBinding((ConstraintLayout) rootView, ivPhoto, tvRetry,
          tvUsePhoto, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
