/*
 * Inflates or wraps the hot-apps search item layout and exposes its three TextViews as final
 * fields under a ConstraintLayout root. Both inflate overloads build the view tree and hand it to
 * bind, which looks up each required child by id in a fixed order. The holder is built only when
 * every child is found; otherwise an exception names the first missing id.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

/**
 * Use this call to create, inflate, and bind a new {@code HomeItemSearchHotAppsBinding} instance.
 */
public final class HomeItemSearchHotAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after it has checked each view for null.
   */
  private HomeItemSearchHotAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNew, @NonNull TextView tvOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNew = tvNew;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSearchHotAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSearchHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout params are built for that container type, but
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_search_hot_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSearchHotAppsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id still holding that view's id. For example, if tv_order is
    // absent, id is R.id.tv_order at the break, tv_title is never checked, and the message names
    // tv_order.
    missingId: {
      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new HomeItemSearchHotAppsBinding((ConstraintLayout) rootView, tvNew, tvOrder,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
