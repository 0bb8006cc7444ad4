/*
 * Maps the home_item_itembody layout onto typed fields: a plain View, a LinearLayout, a
 * RecyclerView and a TextView under a ConstraintLayout root, which is also exposed as container.
 * Either inflate overload builds the tree and returns through bind; bind resolves the children in
 * a fixed order and throws naming the first one missing.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomeItemItembodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as View, so any view class under iv_grey_bg satisfies the binding.
   */
  @NonNull
  public final View ivGreyBg;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvTitle;

  private HomeItemItembodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View ivGreyBg, @NonNull LinearLayout llApps,
      @NonNull RecyclerView rvGrid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivGreyBg = ivGreyBg;
    this.llApps = llApps;
    this.rvGrid = rvGrid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemItembodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemItembodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here; addView below performs the attach
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_itembody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemItembodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before id is assigned, so a wrong root type fails with ClassCastException
      // and never reaches the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on id is set before each lookup, so the throw names the first child not found.
      id = R.id.iv_grey_bg;
      View ivGreyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGreyBg == null) {
        break missingId;
      }

      id = R.id.ll_apps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemItembodyBinding((ConstraintLayout) rootView, container, ivGreyBg, llApps,
          rvGrid, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
