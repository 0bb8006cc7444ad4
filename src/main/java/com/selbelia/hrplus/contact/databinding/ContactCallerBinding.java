/*
 * Gives typed access to the views of the contact_caller layout, whose root is a CallIDView.
 * inflate inflates the layout and passes the root to bind. bind finds seven children by id in a
 * fixed order and builds the binding through the private constructor, or throws naming the first
 * child it failed to find.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.contact.R;
import com.selbelia.hrplus.contact.ui.CallIDView;

public final class ContactCallerBinding implements ViewBinding {
  /**
   * Typed as CallIDView, so getRoot hands callers that class without a cast.
   */
  @NonNull
  private final CallIDView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTel;

  /**
   * A plain View, so any view type with the v_head id passes its lookup.
   */
  @NonNull
  public final View vHead;

  private ContactCallerBinding(@NonNull CallIDView rootView, @NonNull ImageView ivClose,
      @NonNull HeadView ivHead, @NonNull TextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvPosition, @NonNull TextView tvTel, @NonNull View vHead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvPosition = tvPosition;
    this.tvTel = tvTel;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public CallIDView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CallIDView root and not the parent.
    View root = inflater.inflate(R.layout.contact_caller, parent, false);
    // Calls addView on parent directly; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a CallIDView, since it is cast before construction; otherwise a
   * ClassCastException follows the lookups.
   */
  @NonNull
  public static ContactCallerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null check breaks here with id set, so the error path knows which lookup failed.
    missingId: {
      // For instance, when iv_close and tv_tel are both missing, iv_close is looked up first and
      // named in the message.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = ViewBindings.findChildViewById(rootView, id);
      if (vHead == null) {
        break missingId;
      }

      return new ContactCallerBinding((CallIDView) rootView, ivClose, ivHead, tvName, tvOrg,
          tvPosition, tvTel, vHead);
    }
    // Reached only by a break; the id becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
