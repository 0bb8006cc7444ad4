/*
 * Wraps a layout whose root is itself a single TextView, so bind does no child lookups and both
 * rootView and text point to the same view. Either inflate overload passes the inflated view
 * straight to bind.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.home.R;

/**
 * Use this call to create, inflate, and bind a new {@code HomeTabTextBinding} instance.
 */
public final class HomeTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private HomeTabTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only via addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabTextBinding bind(@NonNull View rootView) {
    // The cast below would let null through, so without this check the holder could be built with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; the same object is then stored
    // twice.
    TextView text = (TextView) rootView;

    return new HomeTabTextBinding((TextView) rootView, text);
  }
}
