/*
 * Holds the views of the message_item_reply layout: a LinearLayoutCompat root whose ten required
 * children include a HeadView, like and unlike controls and a nested time block. bind finds the
 * children in order. For vg_time it binds the found view with MessageViewTimeBinding, so the time
 * views are reached through vgTime rather than through fields of this class. Any missing view ends
 * bind with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.message.R;

public final class MessageItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Group gLike;

  @NonNull
  public final HeadView hbHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final LinearLayoutCompat llUnlike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvUnlike;

  /**
   * Nested binding for the time header; its own fields are filled when MessageViewTimeBinding.bind
   * runs on the vg_time view inside this binding's bind.
   */
  @NonNull
  public final MessageViewTimeBinding vgTime;

  private MessageItemReplyBinding(@NonNull LinearLayoutCompat rootView, @NonNull Group gLike,
      @NonNull HeadView hbHead, @NonNull ImageView ivLike, @NonNull ImageView ivUnlike,
      @NonNull LinearLayoutCompat llLike, @NonNull LinearLayoutCompat llUnlike,
      @NonNull TextView tvContent, @NonNull TextView tvLike, @NonNull TextView tvUnlike,
      @NonNull MessageViewTimeBinding vgTime) {
    this.rootView = rootView;
    this.gLike = gLike;
    this.hbHead = hbHead;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.llLike = llLike;
    this.llUnlike = llUnlike;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvUnlike = tvUnlike;
    this.vgTime = vgTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and then added by hand, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.message_item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and id always holds the id last tried, so the exception
    // after the block names the first absent view.
    missingId: {
      id = R.id.g_like;
      Group gLike = ViewBindings.findChildViewById(rootView, id);
      if (gLike == null) {
        break missingId;
      }

      id = R.id.hb_head;
      HeadView hbHead = ViewBindings.findChildViewById(rootView, id);
      if (hbHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      ImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_unlike;
      LinearLayoutCompat llUnlike = ViewBindings.findChildViewById(rootView, id);
      if (llUnlike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_unlike;
      TextView tvUnlike = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlike == null) {
        break missingId;
      }

      id = R.id.vg_time;
      // vg_time must first exist here. MessageViewTimeBinding.bind then checks that view's own
      // children. A failure there throws from that call and names an id from the time layout, such
      // as tv_time_day, rather than one from this layout.
      View vgTime = ViewBindings.findChildViewById(rootView, id);
      if (vgTime == null) {
        break missingId;
      }
      MessageViewTimeBinding binding_vgTime = MessageViewTimeBinding.bind(vgTime);

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new MessageItemReplyBinding((LinearLayoutCompat) rootView, gLike, hbHead, ivLike,
          ivUnlike, llLike, llUnlike, tvContent, tvLike, tvUnlike, binding_vgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
