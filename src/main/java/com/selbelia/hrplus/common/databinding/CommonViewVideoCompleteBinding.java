/*
 * Binds a LinearLayoutCompat layout holding two TextViews, tvBtn and tvText. inflate builds the
 * tree without attaching it, adds it to the parent only when attachToParent is true, and returns
 * what bind gives back. bind resolves tv_btn and then tv_text by ID and throws on the first one
 * missing.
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

public final class CommonViewVideoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvText;

  private CommonViewVideoCompleteBinding(@NonNull LinearLayoutCompat rootView,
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
  public static CommonViewVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false skips the addView branch, so the returned root has no parent
    // and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewVideoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_video_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewVideoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // If tv_btn is found but tv_text is not, id already holds R.id.tv_text when the break happens,
    // so that is the name reported.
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

      return new CommonViewVideoCompleteBinding((LinearLayoutCompat) rootView, tvBtn, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
