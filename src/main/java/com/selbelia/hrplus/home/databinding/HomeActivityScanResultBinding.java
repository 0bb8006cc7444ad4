/*
 * Binds the home_activity_scan_result layout, exposing nine required children of its
 * ConstraintLayout root, including two nested ConstraintLayouts, an AppCompatTextView and several
 * TextViews. inflate inflates the layout without attaching, attaches it when requested, then calls
 * bind. bind looks each child up by id in a fixed order and builds the binding only when all are
 * present. The first absent id ends the search and is reported, by resource name, in a
 * NullPointerException.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomeActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view under btn_back must be that class or a subclass of it
   * for the assignment in bind to succeed; otherwise ClassCastException is thrown.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pozLeftTxt;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private HomeActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull TextView pozLeftTxt, @NonNull TextView tvCopyContent,
      @NonNull TextView tvScanResult, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.pozLeftTxt = pozLeftTxt;
    this.tvCopyContent = tvCopyContent;
    this.tvScanResult = tvScanResult;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.home_activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityScanResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id, searches beneath the root and breaks on null, so this order decides which
    // id is reported when several are missing. With both cl_content and tv_title absent, only
    // cl_content is named, because it is checked first.
    missingId: {
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.poz_left_txt;
      TextView pozLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (pozLeftTxt == null) {
        break missingId;
      }

      id = R.id.tv_copy_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeActivityScanResultBinding((ConstraintLayout) rootView, btnBack, clContent,
          clTitle, ivBack, pozLeftTxt, tvCopyContent, tvScanResult, tvSubTitle, tvTitle);
    }
    // Reached only through a break, so id holds the failed lookup, which getResourceName converts
    // to a readable name before it is concatenated into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
