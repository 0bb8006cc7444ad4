/*
 * Binds the contact_item_level_members layout, whose root is a ConstraintLayout, to typed fields
 * for an ImageView, a HeadView and three TextViews. inflate creates the layout and passes its root
 * to bind. bind checks iv_arrow, iv_head, tv_department, tv_manager and tv_name in that order, and
 * throws a NullPointerException naming the first one absent. A returned binding therefore has all
 * five fields non-null.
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

public final class ContactItemLevelMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after all five lookups have passed.
   */
  private ContactItemLevelMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull HeadView ivHead, @NonNull TextView tvDepartment,
      @NonNull TextView tvManager, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.tvDepartment = tvDepartment;
    this.tvManager = tvManager;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemLevelMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemLevelMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent. The root is attached
    // afterwards by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_level_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemLevelMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The view under iv_head must be a HeadView. A plain ImageView there fails with
      // ClassCastException at this assignment, because the generic lookup casts to the declared
      // type.
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup. If tv_department is present and tv_manager is
      // missing, id holds R.id.tv_manager at the break.
      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is always reported before a wrong root type.
      return new ContactItemLevelMembersBinding((ConstraintLayout) rootView, ivArrow, ivHead,
          tvDepartment, tvManager, tvName);
    }
    // The id left at the break is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
