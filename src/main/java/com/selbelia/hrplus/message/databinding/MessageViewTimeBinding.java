/*
 * Holds the views of the message_view_time layout: a LinearLayoutCompat root with a day row, two
 * time texts and two side lines. Besides being inflated on its own, it is applied by
 * MessageItemReplyBinding and MessageItemSendBinding to their vg_time child. A missing view here
 * therefore makes their bind calls fail too. bind checks the children in a fixed order and throws,
 * naming the first absent id.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.message.R;

public final class MessageViewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  private MessageViewTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDay, @NonNull TextView tvTime, @NonNull TextView tvTimeDay,
      @NonNull View vLineLeft, @NonNull View vLineRight) {
    this.rootView = rootView;
    this.llDay = llDay;
    this.tvTime = tvTime;
    this.tvTimeDay = tvTimeDay;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent is added to only when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.message_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view; for example,
    // if ll_day is absent, no other view is looked up.
    missingId: {
      id = R.id.ll_day;
      LinearLayoutCompat llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      // When called from the item bindings, rootView is the view found under vg_time, so that view
      // must itself be a LinearLayoutCompat or this cast throws.
      return new MessageViewTimeBinding((LinearLayoutCompat) rootView, llDay, tvTime, tvTimeDay,
          vLineLeft, vLineRight);
    }
    // Reached only through a break; the resource name of the failed id becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
