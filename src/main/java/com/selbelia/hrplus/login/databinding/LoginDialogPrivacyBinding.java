/*
 * Wraps the login_dialog_privacy layout in a typed binding. inflate builds the tree, and bind
 * finds five required children, a NestedScrollView and four TextViews, before it calls the private
 * constructor. Every field is therefore non-null once an instance exists.
 */
package com.selbelia.hrplus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.login.R;

public final class LoginDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LoginDialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null because the view is added to it by hand.
    View root = inflater.inflate(R.layout.login_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogPrivacyBinding bind(@NonNull View rootView) {
    // Uses the same labeled-block scheme: on the first null lookup, the break leaves id set to
    // that view's id. Example: if tv_cancel is missing, nsv_content and tv_agree pass, tv_content
    // and tv_title are never tried, and the message names tv_cancel.
    int id;
    missingId: {
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root element type makes
      // bind throw ClassCastException here.
      return new LoginDialogPrivacyBinding((ConstraintLayout) rootView, nsvContent, tvAgree,
          tvCancel, tvContent, tvTitle);
    }
    // Turns the failed id into its resource name for the exception text. The thrown type is
    // NullPointerException, so code that catches by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
