/*
 * Holds typed references to the views of the message_item_questions layout, whose root is a
 * ShadowLayout from the com.lihang library. The inflate overloads create the root and hand it to
 * bind, which finds five child views by id in a fixed order and fails with a NullPointerException
 * naming the first one absent.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.selbelia.hrplus.message.R;

public final class MessageItemQuestionsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llReq;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  private MessageItemQuestionsBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivBgTitle,
      @NonNull ImageView ivTitle, @NonNull LinearLayoutCompat llReq, @NonNull TextView tvRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.ivTitle = ivTitle;
    this.llReq = llReq;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, parent must be non-null
    // because the root is added to it by hand with addView.
    View root = inflater.inflate(R.layout.message_item_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the view that was missing;
    // no lookups are made after the first failure.
    missingId: {
      // This id is spelled ivBgTitle rather than with underscores like the others, so the layout
      // must declare it with exactly that spelling.
      id = R.id.ivBgTitle;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_req;
      LinearLayoutCompat llReq = ViewBindings.findChildViewById(rootView, id);
      if (llReq == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ShadowLayout throws ClassCastException if the bound view has a
      // different root type.
      return new MessageItemQuestionsBinding((ShadowLayout) rootView, ivBgTitle, ivTitle, llReq,
          tvRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
