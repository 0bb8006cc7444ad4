/*
 * Binds the circle_view_topic_top layout, a ConstraintLayout holding one ImageView and five
 * TextViews, to typed fields. Both inflate overloads end in bind, which looks up the six children
 * in declaration order and throws NullPointerException naming the first missing id. Otherwise the
 * private constructor stores the views and getRoot returns the root. bind searches only below the
 * view it receives, so it must be given this layout's own root, even though ids such as iv_topic
 * and tv_topic_tag also occur in the topic card layout.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;

public final class CircleViewTopicTopBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvMomentCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicInfo;

  @NonNull
  public final TextView tvTopicTag;

  private CircleViewTopicTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopic,
      @NonNull TextView tvMomentCount, @NonNull TextView tvReadCount, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicInfo, @NonNull TextView tvTopicTag) {
    this.rootView = rootView;
    this.ivTopic = ivTopic;
    this.tvMomentCount = tvMomentCount;
    this.tvReadCount = tvReadCount;
    this.tvTopic = tvTopic;
    this.tvTopicInfo = tvTopicInfo;
    this.tvTopicTag = tvTopicTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout's own top view, which
    // is what bind expects; with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.circle_view_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewTopicTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tv_moment_count;
      TextView tvMomentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCount == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_info;
      TextView tvTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicInfo == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view, so no field is ever null.
      return new CircleViewTopicTopBinding((ConstraintLayout) rootView, ivTopic, tvMomentCount,
          tvReadCount, tvTopic, tvTopicInfo, tvTopicTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
