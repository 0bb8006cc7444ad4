/*
 * Binds the item_footview layout, which exposes no child views, so the holder keeps only its
 * ConstraintLayout root and bind needs no id lookups.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ItemFootviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFootviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true; with a null parent that
    // flag must be false.
    View root = inflater.inflate(R.layout.item_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootviewBinding bind(@NonNull View rootView) {
    // With no child to find, bind fails in only two ways: a null argument, rejected with an NPE
    // naming the parameter, or a root that is not a ConstraintLayout, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFootviewBinding((ConstraintLayout) rootView);
  }
}
