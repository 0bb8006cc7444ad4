/*
 * Wraps the map screen layout, a ConstraintLayout holding a TextureMapView and a TitleBar, and
 * exposes both as final fields once bind has found them by id; either inflate overload ends in
 * bind.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CircleActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TitleBar tbTitle;

  private CircleActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureMapView map, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.map = map;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attachToParent true with a
    // null parent fails at the addView call.
    View root = inflater.inflate(R.layout.circle_activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Whichever of map or tb_title is found missing first stays in id when the block is left, and
    // the throw below reports its resource name.
    missingId: {
      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CircleActivityMapBinding((ConstraintLayout) rootView, map, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
