/*
 * Maps the views of the contact_activity_memeber layout onto sixteen public final fields plus a
 * private LinearLayout root. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order, stops at the first one absent and throws; otherwise it builds the instance
 * through the private constructor. Callers holding a view tree of this layout inflated by other
 * means can call bind on it directly.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.contact.R;

public final class ContactActivityMemeberBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout and returned by getRoot without any further lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView labelDepartment;

  @NonNull
  public final TextView labelPosition;

  @NonNull
  public final TextView labelUserid;

  @NonNull
  public final TextView labelUserno;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvUserno;

  /**
   * Declared as plain View, so any view type carrying the v_blank id satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final FrameLayout vgCall;

  @NonNull
  public final RelativeLayout vgName;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views.
   */
  private ContactActivityMemeberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull HeadView ivHead, @NonNull ImageView ivSex, @NonNull TextView labelDepartment,
      @NonNull TextView labelPosition, @NonNull TextView labelUserid, @NonNull TextView labelUserno,
      @NonNull TextView tvCall, @NonNull TextView tvDepartment, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvUserid, @NonNull TextView tvUserno,
      @NonNull View vBlank, @NonNull FrameLayout vgCall, @NonNull RelativeLayout vgName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.labelDepartment = labelDepartment;
    this.labelPosition = labelPosition;
    this.labelUserid = labelUserid;
    this.labelUserno = labelUserno;
    this.tvCall = tvCall;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvUserid = tvUserid;
    this.tvUserno = tvUserno;
    this.vBlank = vBlank;
    this.vgCall = vgCall;
    this.vgName = vgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached anywhere; the caller is responsible for placing getRoot in a
   * hierarchy.
   */
  @NonNull
  public static ContactActivityMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, which bind needs,
    // while a non-null parent still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.contact_activity_memeber, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout at the end, so a root of another type throws ClassCastException
   * only after every child lookup has passed.
   */
  @NonNull
  public static ContactActivityMemeberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block acts as a shared exit: each null check breaks to the code after it with
    // id still naming the failed view.
    missingId: {
      // Lookups follow this order; with both label_userid and vg_call missing, label_userid is
      // checked first and is the one named in the exception.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // ivHead is a HeadView, so the generic lookup result is cast on assignment and a different
      // view type under iv_head throws ClassCastException.
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.label_department;
      TextView labelDepartment = ViewBindings.findChildViewById(rootView, id);
      if (labelDepartment == null) {
        break missingId;
      }

      id = R.id.label_position;
      TextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      id = R.id.label_userid;
      TextView labelUserid = ViewBindings.findChildViewById(rootView, id);
      if (labelUserid == null) {
        break missingId;
      }

      id = R.id.label_userno;
      TextView labelUserno = ViewBindings.findChildViewById(rootView, id);
      if (labelUserno == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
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

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.tv_userno;
      TextView tvUserno = ViewBindings.findChildViewById(rootView, id);
      if (tvUserno == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.vg_call;
      FrameLayout vgCall = ViewBindings.findChildViewById(rootView, id);
      if (vgCall == null) {
        break missingId;
      }

      id = R.id.vg_name;
      RelativeLayout vgName = ViewBindings.findChildViewById(rootView, id);
      if (vgName == null) {
        break missingId;
      }

      return new ContactActivityMemeberBinding((LinearLayout) rootView, ivCancel, ivHead, ivSex,
          labelDepartment, labelPosition, labelUserid, labelUserno, tvCall, tvDepartment, tvName,
          tvPosition, tvUserid, tvUserno, vBlank, vgCall, vgName);
    }
    // Runs only after a break; getResourceName gives package:id/entry for id, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a returned binding has no null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
