/*
 * Binds the contact_activity_search layout, rooted in a ConstraintLayout, to six final view
 * fields. inflate produces the view tree and delegates to bind. bind finds each child by id and
 * either constructs the instance or throws, naming the first id it could not find.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.contact.R;

public final class ContactActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed EditText, so the view under et_search must be an EditText or a subclass, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RelativeLayout vgHead;

  @NonNull
  public final RelativeLayout vgSearch;

  private ContactActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LoadContainer lc,
      @NonNull TextView tvCancel, @NonNull RelativeLayout vgHead, @NonNull RelativeLayout vgSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.lc = lc;
    this.tvCancel = tvCancel;
    this.vgHead = vgHead;
    this.vgSearch = vgSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's LayoutParams; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.contact_activity_search, parent, false);
    // Needs a non-null parent; calling addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ContactActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this block lands on the error path, and id tells it which view was missing.
    missingId: {
      // With lc and vg_head both absent, lc is looked up first, so the message names lc.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vg_head;
      RelativeLayout vgHead = ViewBindings.findChildViewById(rootView, id);
      if (vgHead == null) {
        break missingId;
      }

      id = R.id.vg_search;
      RelativeLayout vgSearch = ViewBindings.findChildViewById(rootView, id);
      if (vgSearch == null) {
        break missingId;
      }

      // Reaching this return means all six lookups found a view.
      return new ContactActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivClear, lc,
          tvCancel, vgHead, vgSearch);
    }
    // getResourceName turns id into package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
