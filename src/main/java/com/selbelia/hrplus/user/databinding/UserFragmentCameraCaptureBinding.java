/*
 * Binds the camera capture fragment layout: a PreviewView and two plain Views under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks the three
 * children up in order and returns an instance only when all of them exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

public final class UserFragmentCameraCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView pv;

  /**
   * vBottom and vCapture are typed as View, so the layout may use any view class for these ids
   * without a change to this binding.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCapture;

  private UserFragmentCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView pv, @NonNull View vBottom, @NonNull View vCapture) {
    this.rootView = rootView;
    this.pv = pv;
    this.vBottom = vBottom;
    this.vCapture = vCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_camera_capture, parent, false);
    // The inflater already used parent for layout params but did not attach the root, so attaching
    // happens here. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentCameraCaptureBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pv;
      PreviewView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_capture;
      View vCapture = ViewBindings.findChildViewById(rootView, id);
      if (vCapture == null) {
        break missingId;
      }

      return new UserFragmentCameraCaptureBinding((ConstraintLayout) rootView, pv, vBottom,
          vCapture);
    }
    // For example, with pv present but v_bottom absent, id still holds R.id.v_bottom when the
    // break lands here. The message then names v_bottom, not v_capture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
