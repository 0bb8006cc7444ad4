/*
 * Maps the home_item_apps layout onto typed fields: a ConstraintLayout root with an
 * AppGalleryLayout, a ShadowLayout and two TextViews. Both inflate overloads build the tree and
 * hand it to bind, which is the only caller of the private constructor, so every instance comes
 * from one lookup pass over a real tree.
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

import com.lihang.ShadowLayout;
import com.selbelia.hrplus.home.R;
import com.selbelia.hrplus.home.home.widget.AppGalleryLayout;

public final class HomeItemAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppGalleryLayout aglApps;

  @NonNull
  public final ShadowLayout slBgApps;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private HomeItemAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppGalleryLayout aglApps, @NonNull ShadowLayout slBgApps, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aglApps = aglApps;
    this.slBgApps = slBgApps;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the parent only supplies layout params, and
    // addView attaches afterwards, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_item_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAppsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the first view missing; the
    // lookups stop at that first miss.
    missingId: {
      id = R.id.agl_apps;
      AppGalleryLayout aglApps = ViewBindings.findChildViewById(rootView, id);
      if (aglApps == null) {
        break missingId;
      }

      id = R.id.sl_bg_apps;
      ShadowLayout slBgApps = ViewBindings.findChildViewById(rootView, id);
      if (slBgApps == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree's root is not a ConstraintLayout.
      return new HomeItemAppsBinding((ConstraintLayout) rootView, aglApps, slBgApps, tvTip,
          tvTitle);
    }
    // The message carries the resource name of the missing view, in the package:id/agl_apps form
    // when agl_apps was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
