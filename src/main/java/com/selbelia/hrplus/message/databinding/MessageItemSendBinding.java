/*
 * Holds the views of the message_item_send layout: a LinearLayoutCompat root with a HeadView,
 * content and failure texts and a nested time block. bind finds the four children in order,
 * binding vg_time through MessageViewTimeBinding, and throws a NullPointerException naming the
 * first missing id.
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

import com.selbelia.hrplus.common.widget.HeadView;
import com.selbelia.hrplus.message.R;

public final class MessageItemSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadView hbHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFailed;

  /**
   * Time header reached through its own binding, built by MessageViewTimeBinding.bind on the
   * vg_time view.
   */
  @NonNull
  public final MessageViewTimeBinding vgTime;

  private MessageItemSendBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeadView hbHead,
      @NonNull TextView tvContent, @NonNull TextView tvFailed,
      @NonNull MessageViewTimeBinding vgTime) {
    this.rootView = rootView;
    this.hbHead = hbHead;
    this.tvContent = tvContent;
    this.tvFailed = tvFailed;
    this.vgTime = vgTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and then added by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.message_item_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSendBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view;
    // later views are not looked up.
    missingId: {
      id = R.id.hb_head;
      HeadView hbHead = ViewBindings.findChildViewById(rootView, id);
      if (hbHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.vg_time;
      View vgTime = ViewBindings.findChildViewById(rootView, id);
      if (vgTime == null) {
        break missingId;
      }
      // This nested bind throws on its own if a view inside vg_time is missing, and the message
      // then names that inner id.
      MessageViewTimeBinding binding_vgTime = MessageViewTimeBinding.bind(vgTime);

      return new MessageItemSendBinding((LinearLayoutCompat) rootView, hbHead, tvContent, tvFailed,
          binding_vgTime);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
