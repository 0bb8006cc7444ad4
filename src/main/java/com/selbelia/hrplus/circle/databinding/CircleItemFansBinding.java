/*
 * Gives typed access to the four children of the circle_item_fans layout, a HeadView and three
 * TextViews, inside a ConstraintLayout root. inflate creates the tree and immediately runs bind on
 * it. bind finds each child by ID and then calls the private constructor. A binding therefore
 * exists only when every child was found, and a missing child turns into a NullPointerException
 * carrying its resource name.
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

public final class CircleItemFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private CircleItemFansBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView ivHead,
      @NonNull TextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the new root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so inflate returns the item root rather than the parent
    // and bind always receives the item itself; the addView below does any attaching.
    View root = inflater.inflate(R.layout.circle_item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemFansBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with its ID so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise the cast throws ClassCastException,
      // even though all four children were found.
      return new CircleItemFansBinding((ConstraintLayout) rootView, ivHead, tvFollow, tvName,
          tvPosition);
    }
    // id holds the last ID tried, which is the one that failed. With both tv_name and tv_position
    // missing, only tv_name is reported, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
