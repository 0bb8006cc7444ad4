/*
 * Maps the home_item_grid_app layout onto typed fields: an ImageView and a TextView under a
 * LinearLayout root, which is also exposed as llParent. Instances come only from bind, reached
 * directly or through either inflate overload.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomeItemGridAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvName;

  private HomeItemGridAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemGridAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemGridAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_grid_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemGridAppBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out to the throw below with that id,
    // for example R.id.tv_name when only the image is present.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeItemGridAppBinding((LinearLayout) rootView, ivImage, llParent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
