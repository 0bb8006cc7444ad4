/*
 * Binds a LinearLayoutCompat layout containing a ProgressBar (pb) and a TextView (tv_text). Both
 * inflate overloads lead into bind: the one-argument form inflates with no parent, and the
 * three-argument form may add the root to the parent. bind resolves pb and then tv_text by ID.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonViewVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvText;

  private CommonViewVideoLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar pb, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewVideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches under rootView for the ID. On a null result, the break jumps to the
    // error path with id still set, so if the progress bar is absent the message names R.id.pb and
    // tv_text is never searched.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CommonViewVideoLoadingBinding((LinearLayoutCompat) rootView, pb, tvText);
    }
    // The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
