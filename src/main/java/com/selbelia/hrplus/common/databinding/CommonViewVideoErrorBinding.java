/*
 * Binds a LinearLayoutCompat layout with two TextViews, tvBtn and tvText. It uses the same IDs as
 * the video-complete binding but a different layout resource. inflate builds the tree without
 * attaching it, adds it to the parent if asked, and returns the result of bind, which looks up
 * both children or throws.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonViewVideoErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvText;

  private CommonViewVideoErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBtn, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_video_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewVideoErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_btn and then tv_text. The labeled break leaves id at the failing ID, so the
    // NullPointerException message reports the resource name of that exact view.
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This throws ClassCastException if the root view passed to bind is not a
      // LinearLayoutCompat.
      return new CommonViewVideoErrorBinding((LinearLayoutCompat) rootView, tvBtn, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
