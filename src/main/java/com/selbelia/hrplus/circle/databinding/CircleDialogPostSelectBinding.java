/*
 * View binding for circle_dialog_post_select: bind looks up the close button and the photo and
 * video texts under the root, and fails with the missing id's name if any of them is absent. Both
 * inflate forms end in bind.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selbelia.hrplus.circle.R;

/**
 * Binding for circle_dialog_post_select: a LinearLayoutCompat root offering a photo or a video, with a close button.
 */
public final class CircleDialogPostSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  private CircleDialogPostSelectBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivClose, @NonNull TextView tvPhoto, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDialogPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDialogPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params; with
    // attachToParent true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.circle_dialog_post_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDialogPostSelectBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    // Each lookup sets id before it searches, so a break leaves the id of the first missing view.
    // For example, the message names tv_photo when the photo text is absent, even if tv_video is
    // absent too.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new CircleDialogPostSelectBinding((LinearLayoutCompat) rootView, ivClose, tvPhoto, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
