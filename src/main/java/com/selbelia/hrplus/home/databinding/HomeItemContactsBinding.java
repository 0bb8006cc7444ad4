/*
 * Maps the home_item_contacts layout onto typed fields: an arrow ImageView, a HeadView and two
 * TextViews under a ConstraintLayout root. inflate builds the tree, optionally adds it to a
 * parent, and always returns through bind, which resolves the four children in order and either
 * returns a complete binding or throws.
 */
package com.selbelia.hrplus.home.databinding;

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
import com.selbelia.hrplus.home.R;

public final class HomeItemContactsBinding implements ViewBinding {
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

  private HomeItemContactsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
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
  public static HomeItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the returned
    // root is detached and unsized until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemContactsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and reaches the throw with id still
    // holding the failed lookup; for example, it holds R.id.iv_head when ivArrow exists but ivHead
    // does not.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeItemContactsBinding((ConstraintLayout) rootView, ivArrow, ivHead,
          tvDepartment, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
