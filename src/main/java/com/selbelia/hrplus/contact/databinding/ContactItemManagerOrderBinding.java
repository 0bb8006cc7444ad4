/*
 * Binds the contact_item_manager_order layout, whose root is a LinearLayoutCompat, to typed fields
 * for three ImageViews and a TextView. inflate creates the layout and hands the root to bind. bind
 * finds iv_handle, iv_icon, iv_operation and tv_title in that order and throws on the first
 * missing one, so a returned binding has every field set.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.contact.R;

public final class ContactItemManagerOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and its checks cover every argument.
   */
  private ContactItemManagerOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivHandle, @NonNull ImageView ivIcon, @NonNull ImageView ivOperation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHandle = ivHandle;
    this.ivIcon = ivIcon;
    this.ivOperation = ivOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemManagerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemManagerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. attachToParent true then needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.contact_item_manager_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemManagerOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first id checked. If both iv_handle and iv_operation are absent, the message names
      // iv_handle.
      id = R.id.iv_handle;
      ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast happens only after all four lookups succeed, so a missing
      // child is reported ahead of a wrong root type.
      return new ContactItemManagerOrderBinding((LinearLayoutCompat) rootView, ivHandle, ivIcon,
          ivOperation, tvTitle);
    }
    // The numeric id still held at the break is resolved to its full resource name and appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
