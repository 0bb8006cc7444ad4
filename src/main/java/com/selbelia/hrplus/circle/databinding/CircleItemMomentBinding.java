/*
 * Binds the circle_item_moment layout to twenty typed child views under a ConstraintLayout root: a
 * nested ConstraintLayout, two ImageGalleryViews, a HeadView, an ImageView, two
 * LinearLayoutCompats, a Space, eleven TextViews and a plain View. Both inflate overloads create
 * the tree and hand it to bind. bind looks the children up in a fixed order and constructs the
 * binding only after all twenty are found. The first missing child ends the lookups with a
 * NullPointerException naming its resource, so no binding ever carries a null field.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.circle.widget.ImageGalleryView;
import com.selbelia.hrplus.common.widget.HeadView;

public final class CircleItemMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout of its own, separate from rootView; it is found by ID like any other child.
   */
  @NonNull
  public final ConstraintLayout clRepost;

  @NonNull
  public final ImageGalleryView igvImgs;

  @NonNull
  public final ImageGalleryView igvRepostImgs;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final ImageView ivInteract;

  @NonNull
  public final LinearLayoutCompat llGroup;

  @NonNull
  public final LinearLayoutCompat llInteract;

  /**
   * Typed as the androidx.legacy Space class, so the s_bottom view in the layout must be that
   * class rather than android.widget.Space, or the lookup's assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final Space sBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostDelete;

  @NonNull
  public final TextView tvRepostAddress;

  @NonNull
  public final TextView tvRepostContent;

  @NonNull
  public final TextView tvTextAll;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so any view class under v_bg satisfies the binding and no narrower
   * cast is involved.
   */
  @NonNull
  public final View vBg;

  /**
   * Private and only reached from bind, so every one of the twenty child references comes from a
   * successful lookup.
   */
  private CircleItemMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRepost, @NonNull ImageGalleryView igvImgs,
      @NonNull ImageGalleryView igvRepostImgs, @NonNull HeadView ivHead,
      @NonNull ImageView ivInteract, @NonNull LinearLayoutCompat llGroup,
      @NonNull LinearLayoutCompat llInteract, @NonNull Space sBottom, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvGroup,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPostDelete,
      @NonNull TextView tvRepostAddress, @NonNull TextView tvRepostContent,
      @NonNull TextView tvTextAll, @NonNull TextView tvTime, @NonNull View vBg) {
    this.rootView = rootView;
    this.clRepost = clRepost;
    this.igvImgs = igvImgs;
    this.igvRepostImgs = igvRepostImgs;
    this.ivHead = ivHead;
    this.ivInteract = ivInteract;
    this.llGroup = llGroup;
    this.llInteract = llInteract;
    this.sBottom = sBottom;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPostDelete = tvPostDelete;
    this.tvRepostAddress = tvRepostAddress;
    this.tvRepostContent = tvRepostContent;
    this.tvTextAll = tvTextAll;
    this.tvTime = tvTime;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root that bind expects. The optional
    // addView below attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.circle_item_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemMomentBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID so the missing view can be reported.
    int id;
    missingId: {
      // Lookups go cl_repost, the two galleries, iv_head, iv_interact, the two linear layouts,
      // s_bottom, the eleven text views and finally v_bg. Each lookup searches the views below
      // rootView.
      id = R.id.cl_repost;
      ConstraintLayout clRepost = ViewBindings.findChildViewById(rootView, id);
      if (clRepost == null) {
        break missingId;
      }

      id = R.id.igv_imgs;
      ImageGalleryView igvImgs = ViewBindings.findChildViewById(rootView, id);
      if (igvImgs == null) {
        break missingId;
      }

      id = R.id.igv_repost_imgs;
      ImageGalleryView igvRepostImgs = ViewBindings.findChildViewById(rootView, id);
      if (igvRepostImgs == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_interact;
      ImageView ivInteract = ViewBindings.findChildViewById(rootView, id);
      if (ivInteract == null) {
        break missingId;
      }

      // Both LinearLayoutCompat lookups come before s_bottom, so with ll_interact and s_bottom
      // both absent the exception names ll_interact.
      id = R.id.ll_group;
      LinearLayoutCompat llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_interact;
      LinearLayoutCompat llInteract = ViewBindings.findChildViewById(rootView, id);
      if (llInteract == null) {
        break missingId;
      }

      id = R.id.s_bottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_delete;
      TextView tvPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDelete == null) {
        break missingId;
      }

      id = R.id.tv_repost_address;
      TextView tvRepostAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRepostAddress == null) {
        break missingId;
      }

      id = R.id.tv_repost_content;
      TextView tvRepostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepostContent == null) {
        break missingId;
      }

      // A missing tv_text_all is detected only after seventeen earlier lookups have succeeded; the
      // views already found are discarded when the break happens.
      id = R.id.tv_text_all;
      TextView tvTextAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast comes after every child check. A layout with all twenty IDs but a different
      // root class therefore fails here with ClassCastException rather than with the missing-view
      // message.
      return new CircleItemMomentBinding((ConstraintLayout) rootView, clRepost, igvImgs,
          igvRepostImgs, ivHead, ivInteract, llGroup, llInteract, sBottom, tvAddress, tvContent,
          tvDelete, tvGroup, tvInfo, tvName, tvPostDelete, tvRepostAddress, tvRepostContent,
          tvTextAll, tvTime, vBg);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the package, type
    // and entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
