/*
 * Binds the contact_select_department screen layout, exposing a ConstraintLayout root and eight
 * children as typed fields. The children cover a horizontal breadcrumb scroller and its row, a
 * LoadContainer, and title, cancel, confirm and close controls. Callers inflate through either
 * overload or call bind on an existing tree. bind checks the eight ids in a fixed sequence and
 * builds the instance only when every one resolves. Otherwise it throws NullPointerException
 * naming the first id that was not found.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.contact.R;

public final class ContactSelectDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvBreadcrumb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final LinearLayout llBreadcrumb;

  @NonNull
  public final TextView tvBreadcrumb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ContactSelectDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsvBreadcrumb, @NonNull ImageView ivClose,
      @NonNull LoadContainer lc, @NonNull LinearLayout llBreadcrumb, @NonNull TextView tvBreadcrumb,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hsvBreadcrumb = hsvBreadcrumb;
    this.ivClose = ivClose;
    this.lc = lc;
    this.llBreadcrumb = llBreadcrumb;
    this.tvBreadcrumb = tvBreadcrumb;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSelectDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so the parent's addView decides where the root
    // goes. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.contact_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSelectDepartmentBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The sequence is hsv_breadcrumb, iv_close, lc, ll_breadcrumb, tv_breadcrumb, tv_cancel,
    // tv_confirm, tv_title. A gap stops the search at once, so a layout missing both lc and
    // tv_title reports only lc.
    missingId: {
      id = R.id.hsv_breadcrumb;
      // The lookup result is cast to the field's declared type. A child with the right id but a
      // different view class throws ClassCastException instead of the missing-view error.
      HorizontalScrollView hsvBreadcrumb = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvBreadcrumb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lc;
      // LoadContainer is a project widget. The element under R.id.lc must be of that class or a
      // subclass for the cast to succeed.
      LoadContainer lc = (LoadContainer) ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.ll_breadcrumb;
      LinearLayout llBreadcrumb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBreadcrumb == null) {
        break missingId;
      }

      id = R.id.tv_breadcrumb;
      TextView tvBreadcrumb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBreadcrumb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children resolved, so the instance has no null fields. This holds only when the
      // layout root is a ConstraintLayout.
      return new ContactSelectDepartmentBinding((ConstraintLayout) rootView, hsvBreadcrumb, ivClose,
          lc, llBreadcrumb, tvBreadcrumb, tvCancel, tvConfirm, tvTitle);
    }
    // id still holds the value set just before the failed lookup. The message therefore carries
    // that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
