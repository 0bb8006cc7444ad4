/*
 * Binds the album folder row layout, exposing an image, a folder-name label and a select-tag label
 * under a RelativeLayout root. inflate builds the row and feeds it to bind, which checks the three
 * ids in order and either returns a binding holding all of them or throws naming the first absent
 * one.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class PsAlbumFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final MediumBoldTextView tvFolderName;

  @NonNull
  public final TextView tvSelectTag;

  private PsAlbumFolderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull MediumBoldTextView tvFolderName, @NonNull TextView tvSelectTag) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.tvFolderName = tvFolderName;
    this.tvSelectTag = tvSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row itself, not parent; the optional
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_album_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsAlbumFolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_image;
      // findChildViewById searches beneath rootView rather than rootView itself and returns null
      // when nothing matches, which triggers the break.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      MediumBoldTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      TextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTag == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; another root type raises
      // ClassCastException here, not the missing-view error.
      return new PsAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
          tvSelectTag);
    }
    // Because id is reassigned before each lookup, after break it holds the failing one; e.g. if
    // tv_folder_name is absent, the message names it, not first_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
