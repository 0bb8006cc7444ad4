/*
 * Wraps the contact_item_members layout: a ConstraintLayout root with an arrow, a HeadView and two
 * text views, each exposed as a final field. inflate creates the tree and delegates to bind. bind
 * is the only path to the private constructor, so a binding exists only when all four children
 * were found.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.contact.R;

public final class ContactItemMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  private ContactItemMembersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull HeadView ivHead, @NonNull TextView tvDepartment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params; the view is added
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_item_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemMembersBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order iv_arrow, iv_head, tv_department, tv_name. Only the first
    // missing one is reported, even if later ones are absent too.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The cast expects the iv_head element to be the project's HeadView. Any other view type
      // under that id throws ClassCastException rather than the missing-view error.
      HeadView ivHead = (HeadView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root here ties the binding to a ConstraintLayout root element in the layout.
      return new ContactItemMembersBinding((ConstraintLayout) rootView, ivArrow, ivHead,
          tvDepartment, tvName);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so a missing name view
    // is reported as ...:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
