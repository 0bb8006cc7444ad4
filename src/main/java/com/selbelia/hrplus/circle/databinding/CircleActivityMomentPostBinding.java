/*
 * Wraps the circle_activity_moment_post layout in one object, so callers reach each of its 22
 * required views as a typed field instead of searching by id. Callers either start with inflate,
 * which builds the view tree from the layout resource, or call bind on a tree they already have;
 * both paths end in bind. bind looks up every required id under the root and either returns a
 * filled instance or throws. The constructor is private, so every instance has passed those
 * checks, and its fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.circle.widget.ImageSelectView;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CircleActivityMomentPostBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed only through getRoot; its type is ConstraintLayout
   * because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found for the matching id and is set once in the constructor;
   * after bind succeeds none of them is null, so callers can use them without checks.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final FrameLayout flTopicList;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageSelectView isv;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ShapeableImageView ivRepostImg;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayoutCompat llGroup;

  @NonNull
  public final LinearLayoutCompat llRepost;

  @NonNull
  public final LinearLayoutCompat llRepostCheck;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvRepostContent;

  @NonNull
  public final TextView tvRepostTo;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the constructor just stores
   * its arguments.
   */
  private CircleActivityMomentPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull FrameLayout flGroup, @NonNull FrameLayout flTopicList,
      @NonNull FrameLayout flVideo, @NonNull ImageSelectView isv, @NonNull ImageView ivAddress,
      @NonNull ImageView ivAt, @NonNull ShapeableImageView ivRepostImg,
      @NonNull ImageView ivTopic, @NonNull ShapeableImageView ivVideoCover,
      @NonNull ImageView ivVideoDel, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayoutCompat llGroup, @NonNull LinearLayoutCompat llRepost,
      @NonNull LinearLayoutCompat llRepostCheck, @NonNull TitleBar tbTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvGroup, @NonNull TextView tvRepostContent,
      @NonNull TextView tvRepostTo, @NonNull TextView tvSee, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flGroup = flGroup;
    this.flTopicList = flTopicList;
    this.flVideo = flVideo;
    this.isv = isv;
    this.ivAddress = ivAddress;
    this.ivAt = ivAt;
    this.ivRepostImg = ivRepostImg;
    this.ivTopic = ivTopic;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoDel = ivVideoDel;
    this.ivVideoPlay = ivVideoPlay;
    this.llGroup = llGroup;
    this.llRepost = llRepost;
    this.llRepostCheck = llRepostCheck;
    this.tbTitle = tbTitle;
    this.tvAddress = tvAddress;
    this.tvGroup = tvGroup;
    this.tvRepostContent = tvRepostContent;
    this.tvRepostTo = tvRepostTo;
    this.tvSee = tvSee;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * parent; this suits a view handed straight to setContentView.
   */
  @NonNull
  public static CircleActivityMomentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is then used for addView.
   */
  @NonNull
  public static CircleActivityMomentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true, LayoutInflater would return the parent
    // instead of the layout's root, and bind would search the wrong tree. A non-null parent here
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.circle_activity_moment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a tree built from this layout whose top element is a ConstraintLayout;
   * otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static CircleActivityMomentPostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip past the return to the error code with a
    // single break, instead of nesting 22 ifs.
    missingId: {
      id = R.id.et_content;
      // Lookups run in field order and stop at the first null, so later ids are never tried.
      // Example: if et_content is found but fl_group is not, id still equals R.id.fl_group at the
      // break, and the exception names fl_group even if later views are also absent.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_group;
      FrameLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.fl_topic_list;
      FrameLayout flTopicList = ViewBindings.findChildViewById(rootView, id);
      if (flTopicList == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.isv;
      ImageSelectView isv = ViewBindings.findChildViewById(rootView, id);
      if (isv == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_repost_img;
      ShapeableImageView ivRepostImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRepostImg == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_del;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayoutCompat llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_repost;
      LinearLayoutCompat llRepost = ViewBindings.findChildViewById(rootView, id);
      if (llRepost == null) {
        break missingId;
      }

      id = R.id.ll_repost_check;
      LinearLayoutCompat llRepostCheck = ViewBindings.findChildViewById(rootView, id);
      if (llRepostCheck == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_repost_content;
      TextView tvRepostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepostContent == null) {
        break missingId;
      }

      id = R.id.tv_repost_to;
      TextView tvRepostTo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepostTo == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded.
      return new CircleActivityMomentPostBinding((ConstraintLayout) rootView, etContent, flGroup,
          flTopicList, flVideo, isv, ivAddress, ivAt, ivRepostImg, ivTopic, ivVideoCover,
          ivVideoDel, ivVideoPlay, llGroup, llRepost, llRepostCheck, tbTitle, tvAddress, tvGroup,
          tvRepostContent, tvRepostTo, tvSee, tvSubmit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, rather than later when a field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
