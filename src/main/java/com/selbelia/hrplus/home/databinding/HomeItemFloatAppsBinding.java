/*
 * Maps the home_item_float_apps layout onto typed fields: two ImageViews and a TextView found
 * under a ConstraintLayout root, plus rootItemFloatapp, which is that root again. inflate creates
 * the tree and delegates to bind, the sole constructor caller, so the fields are fixed once bound.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomeItemFloatAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same view as rootView, set in bind from the root itself without any lookup.
   */
  @NonNull
  public final ConstraintLayout rootItemFloatapp;

  @NonNull
  public final TextView tvName;

  private HomeItemFloatAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout rootItemFloatapp,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rootItemFloatapp = rootItemFloatapp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFloatAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFloatAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; addView attaches it only on request, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_float_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFloatAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so a break reports the first
      // missing view.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; a root that is not a ConstraintLayout
      // fails here with ClassCastException before tv_name is searched.
      ConstraintLayout rootItemFloatapp = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeItemFloatAppsBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          rootItemFloatapp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
