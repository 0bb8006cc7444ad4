/*
 * Wraps the common_item_space layout, which exposes no child views by id, so the binding holds
 * only its ConstraintLayout root. The inflate overloads inflate the layout and end in bind, which
 * just checks and casts the root.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.common.R;

public final class CommonItemSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonItemSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSpaceBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with the message rootView; there are no child lookups
    // that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException.
    return new CommonItemSpaceBinding((ConstraintLayout) rootView);
  }
}
