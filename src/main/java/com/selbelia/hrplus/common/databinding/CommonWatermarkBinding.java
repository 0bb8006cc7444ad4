/*
 * Binds a layout whose root is itself a WaterMarkView and which has no child views to look up.
 * inflate builds it without attaching it and adds it to the parent if asked. bind only checks for
 * null and then casts.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.common.R;
import com.selbelia.hrplus.watermark.widget.WaterMarkView;

public final class CommonWatermarkBinding implements ViewBinding {
  @NonNull
  private final WaterMarkView rootView;

  private CommonWatermarkBinding(@NonNull WaterMarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WaterMarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWatermarkBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView. A view of any other type
    // instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonWatermarkBinding((WaterMarkView) rootView);
  }
}
