/*
 * Wraps the comment-posting layout, whose root is a FrameLayout holding a panel, a text field
 * inside a NestedScrollView, two icons, a repost check row, two count labels, a repost label and a
 * submit label. A caller gets an instance from either inflate overload, or from bind on an
 * existing view. bind looks up all ten children by id and hands them to the private constructor,
 * or throws naming the first id it cannot find.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;

/**
 * The ten public fields are final and non-null once built, so screen code can use them without
 * checks.
 */
public final class CircleActivityCommentPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llRepostCheck;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountShow;

  @NonNull
  public final TextView tvRepostTo;

  @NonNull
  public final TextView tvSubmit;

  private CircleActivityCommentPostBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull EditText etContent, @NonNull ImageView ivAt,
      @NonNull ImageView ivClose, @NonNull LinearLayoutCompat llRepostCheck,
      @NonNull NestedScrollView nsv, @NonNull TextView tvCount, @NonNull TextView tvCountShow,
      @NonNull TextView tvRepostTo, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.etContent = etContent;
    this.ivAt = ivAt;
    this.ivClose = ivClose;
    this.llRepostCheck = llRepostCheck;
    this.nsv = nsv;
    this.tvCount = tvCount;
    this.tvCountShow = tvCountShow;
    this.tvRepostTo = tvRepostTo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent with attachToParent false, so the root is left
    // detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. The optional
    // add below is the only attach, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.circle_activity_comment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityCommentPostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // missing view's id. The lookups run top to bottom, so if both tv_count and tv_submit are
    // absent, only tv_count is reported.
    missingId: {
      id = R.id.cl_panel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_repost_check;
      LinearLayoutCompat llRepostCheck = ViewBindings.findChildViewById(rootView, id);
      if (llRepostCheck == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_show;
      TextView tvCountShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCountShow == null) {
        break missingId;
      }

      id = R.id.tv_repost_to;
      TextView tvRepostTo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepostTo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new CircleActivityCommentPostBinding((FrameLayout) rootView, clPanel, etContent, ivAt,
          ivClose, llRepostCheck, nsv, tvCount, tvCountShow, tvRepostTo, tvSubmit);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
