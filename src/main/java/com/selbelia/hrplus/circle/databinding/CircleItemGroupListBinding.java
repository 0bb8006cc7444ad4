/*
 * Maps the circle_item_group_list layout onto nine typed child views under a ConstraintLayout
 * root: a FrameLayout, three HeadViews, a ShapeableImageView and four TextViews. Inflating builds
 * the tree and hands it straight to bind, which looks the children up one at a time in a fixed
 * order and then constructs the binding. No partly filled binding can come out: the first missing
 * ID stops the lookups and becomes a NullPointerException. getRoot returns the same root view that
 * bind received.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.HeadView;

public final class CircleItemGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeads;

  @NonNull
  public final HeadView hvHead1;

  @NonNull
  public final HeadView hvHead2;

  @NonNull
  public final HeadView hvHead3;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views in the order bind finds them and only stores them; all ten references, root
   * included, are final and set exactly once.
   */
  private CircleItemGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeads, @NonNull HeadView hvHead1, @NonNull HeadView hvHead2,
      @NonNull HeadView hvHead3, @NonNull ShapeableImageView ivImg, @NonNull TextView tvBtn,
      @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flHeads = flHeads;
    this.hvHead1 = hvHead1;
    this.hvHead2 = hvHead2;
    this.hvHead3 = hvHead3;
    this.ivImg = ivImg;
    this.tvBtn = tvBtn;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent is at hand; the returned root is neither attached nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item root rather than the parent, which is what bind
    // needs. When attachToParent is set, the item is added afterwards, and a null parent at that
    // point throws.
    View root = inflater.inflate(R.layout.circle_item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemGroupListBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID so the missing view can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: fl_heads, the three head views, iv_img, then the four text
      // views. A layout missing both hv_head2 and tv_count therefore reports hv_head2.
      id = R.id.fl_heads;
      FrameLayout flHeads = ViewBindings.findChildViewById(rootView, id);
      if (flHeads == null) {
        break missingId;
      }

      id = R.id.hv_head1;
      HeadView hvHead1 = ViewBindings.findChildViewById(rootView, id);
      if (hvHead1 == null) {
        break missingId;
      }

      id = R.id.hv_head2;
      HeadView hvHead2 = ViewBindings.findChildViewById(rootView, id);
      if (hvHead2 == null) {
        break missingId;
      }

      id = R.id.hv_head3;
      HeadView hvHead3 = ViewBindings.findChildViewById(rootView, id);
      if (hvHead3 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      return new CircleItemGroupListBinding((ConstraintLayout) rootView, flHeads, hvHead1, hvHead2,
          hvHead3, ivImg, tvBtn, tvCount, tvInfo, tvName);
    }
    // Reads the full resource name of the failing ID from the root's Resources, so the message
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
