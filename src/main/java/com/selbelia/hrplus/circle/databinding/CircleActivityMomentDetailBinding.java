/*
 * Wraps the moment detail layout, whose root is a LinearLayoutCompat containing a HeadView, text
 * views, two ImageGalleryViews, a repost block, three icons, a MagicIndicator, a ViewPager2 and a
 * MultiStateContainer. bind resolves all twenty-six child views by id in a fixed order and passes
 * them to the private constructor, so no instance is created while any one of them is absent. Both
 * inflate overloads produce the root view and then go through bind, which can also be called on a
 * view inflated elsewhere.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.circle.widget.ImageGalleryView;
import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one final reference per looked-up view plus the root; the references are fixed at
 * construction and none is null.
 */
public final class CircleActivityMomentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRepost;

  /**
   * Guidelines are views too, so both guidelines are found and required like any other child even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageGalleryView igvImgs;

  @NonNull
  public final ImageGalleryView igvRepostImgs;

  @NonNull
  public final ImageView ivComment;

  /**
   * Declared as HeadView, unlike the ImageView icons next to it, and the lookup in bind uses the
   * same type.
   */
  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivRepost;

  @NonNull
  public final LinearLayoutCompat llGroup;

  /**
   * Its resource id is R.id.miTabs, in camel case unlike the other ids; renaming it in the layout
   * means changing bind as well.
   */
  @NonNull
  public final MagicIndicator miTabs;

  @NonNull
  public final MultiStateContainer mscContainer;

  @NonNull
  public final TitleBar tbTitle;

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
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRepostAddress;

  @NonNull
  public final TextView tvRepostContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, and only after each of the twenty-six lookups has returned a non-null
   * view.
   */
  private CircleActivityMomentDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRepost, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull ImageGalleryView igvImgs, @NonNull ImageGalleryView igvRepostImgs,
      @NonNull ImageView ivComment, @NonNull HeadView ivHead, @NonNull ImageView ivLike,
      @NonNull ImageView ivRepost, @NonNull LinearLayoutCompat llGroup,
      @NonNull MagicIndicator miTabs, @NonNull MultiStateContainer mscContainer,
      @NonNull TitleBar tbTitle, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvGroup, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvPostDelete, @NonNull TextView tvReadCount,
      @NonNull TextView tvRepostAddress, @NonNull TextView tvRepostContent,
      @NonNull TextView tvTime, @NonNull View vLine, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clRepost = clRepost;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.igvImgs = igvImgs;
    this.igvRepostImgs = igvRepostImgs;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivRepost = ivRepost;
    this.llGroup = llGroup;
    this.miTabs = miTabs;
    this.mscContainer = mscContainer;
    this.tbTitle = tbTitle;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPostDelete = tvPostDelete;
    this.tvReadCount = tvReadCount;
    this.tvRepostAddress = tvRepostAddress;
    this.tvRepostContent = tvRepostContent;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params, and the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.circle_activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityMomentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of the labeled block carries
    // the failing id to the throw. The order is fixed: if cl_repost is present but gl_left and vp
    // are both missing, the block stops at gl_left, and vp is never checked or reported.
    missingId: {
      id = R.id.cl_repost;
      ConstraintLayout clRepost = ViewBindings.findChildViewById(rootView, id);
      if (clRepost == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      // Both galleries share the ImageGalleryView type but have separate ids, igv_imgs and
      // igv_repost_imgs, so each is checked on its own.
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

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_repost;
      ImageView ivRepost = ViewBindings.findChildViewById(rootView, id);
      if (ivRepost == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayoutCompat llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.miTabs;
      MagicIndicator miTabs = ViewBindings.findChildViewById(rootView, id);
      if (miTabs == null) {
        break missingId;
      }

      // The MultiStateContainer is required like the others, so a layout without msc_container
      // cannot be bound.
      id = R.id.msc_container;
      MultiStateContainer mscContainer = ViewBindings.findChildViewById(rootView, id);
      if (mscContainer == null) {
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

      // tv_post_delete and tv_delete are distinct ids, each looked up and required separately.
      id = R.id.tv_post_delete;
      TextView tvPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDelete == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The lookup asks only for a View here, so any view type carrying v_line in the layout
      // satisfies it.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all twenty-six views were found.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new CircleActivityMomentDetailBinding((LinearLayoutCompat) rootView, clRepost, glLeft,
          glRight, igvImgs, igvRepostImgs, ivComment, ivHead, ivLike, ivRepost, llGroup, miTabs,
          mscContainer, tbTitle, tvAddress, tvContent, tvDelete, tvGroup, tvInfo, tvName,
          tvPostDelete, tvReadCount, tvRepostAddress, tvRepostContent, tvTime, vLine, vp);
    }
    // The message names the first missing view by its resource name, as in the gl_left case above,
    // rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
