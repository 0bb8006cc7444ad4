/*
 * Wraps the root of the activity_default_dual layout so callers get it typed as a
 * ConstraintLayout. Both inflate overloads inflate that layout unattached, add it to the given
 * parent on request, and pass it to bind. bind only checks for null and casts the root, because
 * this layout exposes no child views.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.home.R;

public final class ActivityDefaultDualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDefaultDualBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultDualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, and attaching is left to the
    // explicit addView below; when attachToParent is true, parent must be non-null for that call.
    View root = inflater.inflate(R.layout.activity_default_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultDualBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityDefaultDualBinding((ConstraintLayout) rootView);
  }
}
