/*
 * Gives typed access to the views of the contact_activity_incoming_tel layout. Both inflate
 * overloads inflate that layout and pass the resulting root to bind. bind looks up twelve required
 * children by id, casts the root to ConstraintLayout and hands every reference to the private
 * constructor. bind can also be used directly on a view tree inflated elsewhere. An instance
 * exists only when every child was found, and its references are final.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.contact.R;

public final class ContactActivityIncomingTelBinding implements ViewBinding {
  /**
   * Root of the layout, kept private so callers reach it through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRenew;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvOpenStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdating;

  private ContactActivityIncomingTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRenew, @NonNull ImageView ivCall, @NonNull ImageView ivLoading,
      @NonNull ImageView ivShadow, @NonNull ImageView ivSwitch, @NonNull LinearLayout llUpdate,
      @NonNull TitleBar tbTitle, @NonNull TextView tvOpenStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdating) {
    this.rootView = rootView;
    this.clRenew = clRenew;
    this.ivCall = ivCall;
    this.ivLoading = ivLoading;
    this.ivShadow = ivShadow;
    this.ivSwitch = ivSwitch;
    this.llUpdate = llUpdate;
    this.tbTitle = tbTitle;
    this.tvOpenStatus = tvOpenStatus;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdating = tvUpdating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater builds no LayoutParams for the root from its
   * layout_ attributes and nothing is attached.
   */
  @NonNull
  public static ContactActivityIncomingTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityIncomingTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies LayoutParams for the
    // root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.contact_activity_incoming_tel, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and null would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must itself be a ConstraintLayout, because the constructor call casts it;
   * another type throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static ContactActivityIncomingTelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, and leaves id holding
    // the id that was not found.
    missingId: {
      // Order matters for the message: if iv_call and tv_title were both absent, the iv_call
      // lookup fails first and the exception names only iv_call.
      id = R.id.cl_renew;
      ConstraintLayout clRenew = ViewBindings.findChildViewById(rootView, id);
      if (clRenew == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tb_title;
      // The lookup is generic, so its result is cast to TitleBar on assignment; a view with this
      // id of another type throws ClassCastException instead of being treated as missing.
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_status;
      TextView tvOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_updating;
      TextView tvUpdating = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdating == null) {
        break missingId;
      }

      return new ContactActivityIncomingTelBinding((ConstraintLayout) rootView, clRenew, ivCall,
          ivLoading, ivShadow, ivSwitch, llUpdate, tbTitle, tvOpenStatus, tvTitle, tvUpdate,
          tvUpdateTime, tvUpdating);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
