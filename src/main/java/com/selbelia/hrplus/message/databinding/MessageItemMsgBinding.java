/*
 * Holds typed references to the views of the message_item_msg layout, whose root is a
 * ConstraintLayout. Either inflate overload reads the layout and passes the new root to bind,
 * which looks up eleven child views by id and stops at the first missing one with a
 * NullPointerException naming its resource. A caller can also call bind directly on a view that
 * already holds this layout. Every view field is final and set once in the private constructor, so
 * a binding always refers to the hierarchy it was built from.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.message.R;

public final class MessageItemMsgBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to each view the group
   * references in the layout, so those views can be shown or hidden as a unit.
   */
  @NonNull
  public final Group gTimeDay;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  private MessageItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Group gTimeDay,
      @NonNull ImageView ivHead, @NonNull ShapeableImageView ivImg,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvBtn,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTitle, @NonNull View vLineLeft, @NonNull View vLineRight) {
    this.rootView = rootView;
    this.gTimeDay = gTimeDay;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTimeDay = tvTimeDay;
    this.tvTitle = tvTitle;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created unattached and gets no layout params from a container, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so the inflater returns the new root itself, not
    // the parent. Passing parent still lets it build the root's layout params. Attaching is done
    // by hand below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out of this block if the view is absent, so after
    // the block id holds the first missing id. Example: if iv_head and tv_title were both absent,
    // the iv_head check breaks first and the error names iv_head only.
    missingId: {
      id = R.id.g_time_day;
      Group gTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (gTimeDay == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new MessageItemMsgBinding((ConstraintLayout) rootView, gTimeDay, ivHead, ivImg,
          llContent, tvBtn, tvContent, tvTime, tvTimeDay, tvTitle, vLineLeft, vLineRight);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
