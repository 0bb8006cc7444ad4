/*
 * Binds a layout with a ConstraintLayout root and four required children. These are an ImageView
 * iv_edit, a ShapeableImageView iv_img, a FrameLayout sl_icon and a TextView tv_title. inflate
 * builds the view tree from the layout resource and passes the root to bind. bind resolves the
 * children in that order and returns a holder whose fields never change. The first child not found
 * stops binding with a NullPointerException that carries its resource name, so a returned instance
 * has every field set.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.home.R;

public final class HomeItemAppGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final FrameLayout slIcon;

  @NonNull
  public final TextView tvTitle;

  private HomeItemAppGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ShapeableImageView ivImg, @NonNull FrameLayout slIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivImg = ivImg;
    this.slIcon = slIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAppGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAppGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand when asked. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_app_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAppGalleryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    // id always names the lookup in progress. For example, if iv_edit and iv_img resolve but
    // sl_icon returns null, id is left at R.id.sl_icon and the message reports that name.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The cast needs a ShapeableImageView specifically. A plain ImageView under iv_img throws
      // ClassCastException.
      ShapeableImageView ivImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sl_icon;
      // sl_icon is bound as a FrameLayout, so any other view type under this id throws
      // ClassCastException here.
      FrameLayout slIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (slIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout fails here even when
      // all four children were found.
      return new HomeItemAppGalleryBinding((ConstraintLayout) rootView, ivEdit, ivImg, slIcon,
          tvTitle);
    }
    // getResourceName gives the package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
