/*
 * Binds the circle_item_comment layout to typed fields: a HeadView and four TextViews under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind, or a
 * caller with an existing tree calls bind directly. bind is the only caller of the private
 * constructor, so every binding it returns holds all five child views. A layout lacking any of
 * them yields a NullPointerException naming the missing ID.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.HeadView;

public final class CircleItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded;
   * the fields are final and never reassigned.
   */
  private CircleItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView ivHead,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attaching is done by hand
    // below. A true attachToParent with a null parent ends in addView on null and throws.
    View root = inflater.inflate(R.layout.circle_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemCommentBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CircleItemCommentBinding((ConstraintLayout) rootView, ivHead, tvContent, tvDelete,
          tvName, tvTime);
    }
    // Only reached by a break, with id still set to the lookup that failed. If tv_content and
    // tv_time were both absent, the message names tv_content, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
