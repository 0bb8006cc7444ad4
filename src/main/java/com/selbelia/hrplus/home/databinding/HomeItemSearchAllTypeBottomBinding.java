/*
 * Wraps the home_item_search_all_type_bottom layout, whose ConstraintLayout root is the only view
 * the binding holds. inflate creates the tree and bind merely checks and casts the root, so there
 * are no child lookups and no missing-id error.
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

public final class HomeItemSearchAllTypeBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeItemSearchAllTypeBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSearchAllTypeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSearchAllTypeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_search_all_type_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSearchAllTypeBottomBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; without it a null
    // rootView would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeItemSearchAllTypeBottomBinding((ConstraintLayout) rootView);
  }
}
