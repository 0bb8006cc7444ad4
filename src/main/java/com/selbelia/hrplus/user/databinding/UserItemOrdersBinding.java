/*
 * Holds typed references to the six child views of the user_item_orders layout plus its
 * ConstraintLayout root. inflate builds the layout and passes it to bind, and bind can also wrap
 * an existing view tree; either way bind checks the children by id in a fixed order and throws on
 * the first one absent, so a returned instance never has a null field.
 */
package com.selbelia.hrplus.user.databinding;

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

import com.selbelia.hrplus.user.R;

public final class UserItemOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LinearLayout llInfos;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvUserName;

  private UserItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFace,
      @NonNull LinearLayout llInfos, @NonNull TextView tvStartTime, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.llInfos = llInfos;
    this.tvStartTime = tvStartTime;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; adding to parent happens below only when asked, and then parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.user_item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id always holds the id being looked up, so on exit it names the failed view: if
    // tv_start_time is missing, id stays R.id.tv_start_time and the three lookups after it are
    // skipped.
    missingId: {
      id = R.id.iv_face;
      ImageView ivFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ll_infos;
      LinearLayout llInfos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfos == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new UserItemOrdersBinding((ConstraintLayout) rootView, ivFace, llInfos, tvStartTime,
          tvTaskName, tvTaskStatus, tvUserName);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
