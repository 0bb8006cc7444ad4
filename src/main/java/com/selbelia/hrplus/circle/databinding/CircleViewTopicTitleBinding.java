/*
 * Binds the circle_view_topic_title layout, a ConstraintLayout with an ImageView ivPost and a
 * TitleBar tbTitle, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up both children and throws NullPointerException for the first one missing, so a returned
 * instance always holds both views.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CircleViewTopicTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPost;

  /**
   * The view found under tb_title is cast to TitleBar when bind assigns it, so a view of another
   * type there throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TitleBar tbTitle;

  private CircleViewTopicTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPost, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.ivPost = ivPost;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewTopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached instance; callers must add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_view_topic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewTopicTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast means this layout's top element must be a
      // ConstraintLayout.
      return new CircleViewTopicTitleBinding((ConstraintLayout) rootView, ivPost, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
