/*
 * Binds the circle_view_topic_card layout, a ConstraintLayout with ivTopic, tvCount, tvTitle and
 * tvTopicTag, to typed fields. CircleViewMainTop1Binding calls this bind on each of its three
 * included cards, so the same set of ids must exist under every include. Standalone use goes
 * through inflate, which builds the tree and then calls bind.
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

public final class CircleViewTopicCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTag;

  private CircleViewTopicCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopic, @NonNull TextView tvCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicTag) {
    this.rootView = rootView;
    this.ivTopic = ivTopic;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTopicTag = tvTopicTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the card
    // root; addView below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.circle_view_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewTopicCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Children are checked in the order iv_topic, tv_count, tv_title, tv_topic_tag; the first
    // absent one leaves its id in id and exits the block to the throw below.
    missingId: {
      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      return new CircleViewTopicCardBinding((ConstraintLayout) rootView, ivTopic, tvCount, tvTitle,
          tvTopicTag);
    }
    // getResourceName turns the id back into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
