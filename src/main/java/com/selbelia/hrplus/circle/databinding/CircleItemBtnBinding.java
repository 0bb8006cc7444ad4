/*
 * Gives typed access to circle_item_btn, whose layout exposes no child ids, so the binding holds
 * only its LinearLayoutCompat root. inflate builds the layout, and bind wraps the root after a
 * null check.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.selbelia.hrplus.circle.R;

/**
 * Binding for circle_item_btn: a row of buttons, each a LinearLayoutCompat holding an icon and a label.
 */
public final class CircleItemBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private CircleItemBtnBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is bound. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.circle_item_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups are made, so the only failures are a null root and a root that is not a
    // LinearLayoutCompat.
    return new CircleItemBtnBinding((LinearLayoutCompat) rootView);
  }
}
