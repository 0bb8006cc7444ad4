/*
 * Wraps the common_h5_nav_menu layout so callers reach its fifteen child views through typed final
 * fields rather than repeated id lookups. Both inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on a root inflated elsewhere. bind looks each view up by
 * id in a fixed order and builds the object only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the ConstraintLayout at the
 * top of the layout.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonH5NavMenuBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts the given root to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility changes the visibility of every
   * view it references.
   */
  @NonNull
  public final Group gComplaint;

  @NonNull
  public final Group gFloat;

  @NonNull
  public final Group groupComplaint;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivComplaint;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final View vBrowser;

  @NonNull
  public final View vComplaint;

  @NonNull
  public final View vCopy;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vFloatApp;

  @NonNull
  public final View vRefresh;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private CommonH5NavMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Group gComplaint,
      @NonNull Group gFloat, @NonNull Group groupComplaint, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivComplaint, @NonNull ImageView ivFloat, @NonNull TextView tvCancel,
      @NonNull TextView tvComplaint, @NonNull TextView tvFloat, @NonNull View vBrowser,
      @NonNull View vComplaint, @NonNull View vCopy, @NonNull View vDivider,
      @NonNull View vFloatApp, @NonNull View vRefresh) {
    this.rootView = rootView;
    this.gComplaint = gComplaint;
    this.gFloat = gFloat;
    this.groupComplaint = groupComplaint;
    this.hsv = hsv;
    this.ivComplaint = ivComplaint;
    this.ivFloat = ivFloat;
    this.tvCancel = tvCancel;
    this.tvComplaint = tvComplaint;
    this.tvFloat = tvFloat;
    this.vBrowser = vBrowser;
    this.vComplaint = vComplaint;
    this.vCopy = vCopy;
    this.vDivider = vDivider;
    this.vFloatApp = vFloatApp;
    this.vRefresh = vRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonH5NavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static CommonH5NavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params and the returned view is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.common_h5_nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CommonH5NavMenuBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed, so the
    // code after the block can name it; the first missing id wins and later ids are not checked.
    missingId: {
      // Lookup order matches field order: if g_complaint is present but g_float is absent, the
      // exception names g_float even if later ids are also absent.
      id = R.id.g_complaint;
      Group gComplaint = ViewBindings.findChildViewById(rootView, id);
      if (gComplaint == null) {
        break missingId;
      }

      id = R.id.g_float;
      Group gFloat = ViewBindings.findChildViewById(rootView, id);
      if (gFloat == null) {
        break missingId;
      }

      id = R.id.group_complaint;
      Group groupComplaint = ViewBindings.findChildViewById(rootView, id);
      if (groupComplaint == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_complaint;
      ImageView ivComplaint = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaint == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.v_browser;
      View vBrowser = ViewBindings.findChildViewById(rootView, id);
      if (vBrowser == null) {
        break missingId;
      }

      id = R.id.v_complaint;
      View vComplaint = ViewBindings.findChildViewById(rootView, id);
      if (vComplaint == null) {
        break missingId;
      }

      id = R.id.v_copy;
      View vCopy = ViewBindings.findChildViewById(rootView, id);
      if (vCopy == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_float_app;
      View vFloatApp = ViewBindings.findChildViewById(rootView, id);
      if (vFloatApp == null) {
        break missingId;
      }

      id = R.id.v_refresh;
      View vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      return new CommonH5NavMenuBinding((ConstraintLayout) rootView, gComplaint, gFloat,
          groupComplaint, hsv, ivComplaint, ivFloat, tvCancel, tvComplaint, tvFloat, vBrowser,
          vComplaint, vCopy, vDivider, vFloatApp, vRefresh);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_cancel shows
    // up as ...:id/tv_cancel in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
