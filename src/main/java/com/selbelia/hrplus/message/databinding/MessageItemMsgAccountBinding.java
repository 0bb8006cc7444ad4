/*
 * Holds the views of one account list item under a LinearLayout root: image, title, content, time,
 * a count view, and delete and mark-read texts. inflate builds the row, optionally under a parent,
 * and bind resolves all seven children before it creates the binding. A binding for the row
 * therefore either has every field set or is not created.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.common.widget.QQBezierView;
import com.selbelia.hrplus.message.R;

public final class MessageItemMsgAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as QQBezierView despite its tv prefix; the lookup result is cast to that class, so the
   * layout view with this id must be one.
   */
  @NonNull
  public final QQBezierView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMarkRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MessageItemMsgAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImg, @NonNull TextView tvContent,
      @NonNull QQBezierView tvCount, @NonNull TextView tvDelete,
      @NonNull TextView tvMarkRead, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvMarkRead = tvMarkRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMsgAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMsgAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent with false lets the row take that container's layout
    // parameters without being added to it unless attachToParent asks for that.
    View root = inflater.inflate(R.layout.message_item_msg_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMsgAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order. If tv_delete is absent, ivImg, tvContent and tvCount have
    // already been found, id holds R.id.tv_delete, and the three views after it are skipped.
    missingId: {
      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      QQBezierView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_mark_read;
      TextView tvMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other message
      // bindings; a different root class fails with a ClassCastException.
      return new MessageItemMsgAccountBinding((LinearLayout) rootView, ivImg, tvContent, tvCount,
          tvDelete, tvMarkRead, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, which is enough to find which layout file lacks
    // the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
