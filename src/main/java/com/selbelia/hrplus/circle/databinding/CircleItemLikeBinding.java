/*
 * Binds circle_item_like, whose ConstraintLayout root must hold a HeadView with ID iv_head and a
 * TextView with ID tv_name. inflate creates the view and passes it to bind. bind checks iv_head,
 * then tv_name, and builds the binding only once both are present.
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

public final class CircleItemLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, so both child fields are non-null in any instance.
   */
  private CircleItemLikeBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView ivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root, not the parent, is returned. When attaching is
    // asked for, the view is added here and parent must not be null.
    View root = inflater.inflate(R.layout.circle_item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemLikeBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CircleItemLikeBinding((ConstraintLayout) rootView, ivHead, tvName);
    }
    // Reached when either lookup failed; the resource name of that ID is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
