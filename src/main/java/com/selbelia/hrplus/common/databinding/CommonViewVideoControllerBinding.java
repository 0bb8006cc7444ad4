/*
 * Binds a ConstraintLayout layout holding an ImageView (iv_play) and a SeekBar (sb). inflate
 * builds it without attaching it, adds it to the parent when attachToParent is true, and calls
 * bind. bind finds iv_play and then sb by ID and wraps them with the root.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonViewVideoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sb;

  private CommonViewVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull SeekBar sb) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.sb = sb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match that parent type.
    // attachToRoot is false so that adding the root is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.common_view_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewVideoControllerBinding bind(@NonNull View rootView) {
    int id;
    // A break from either null check skips construction, and id then names the view that failed:
    // iv_play if the first lookup fails, or sb if only the second does.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      return new CommonViewVideoControllerBinding((ConstraintLayout) rootView, ivPlay, sb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
