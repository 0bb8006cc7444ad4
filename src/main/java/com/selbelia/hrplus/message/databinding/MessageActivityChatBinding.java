/*
 * Gives typed access to the chat screen's views: text input, back button, refresh wrapper, list,
 * bottom button container, title texts and title divider. inflate builds the tree from the chat
 * layout and hands it to bind. bind looks up each view in a fixed order and creates the binding
 * only when all eight are present. The fields are final and set once in the private constructor,
 * so a binding always refers to the tree it was bound against.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.selbelia.hrplus.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageActivityChatBinding implements ViewBinding {
  /**
   * Kept private; callers reach the whole tree through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShadowLayout slBtnBottom;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLineTitle;

  private MessageActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull ShadowLayout slBtnBottom, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.refresh = refresh;
    this.rv = rv;
    this.slBtnBottom = slBtnBottom;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching, so the root gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the addView below, which runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss. If etContent and ivBack exist
    // but refresh does not, id still holds R.id.refresh when the block is left, and the later
    // views are never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The generic result of findChildViewById is assigned to the declared type, so a view with
      // this id but of another class fails with a ClassCastException rather than yielding null.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl_btn_bottom;
      ShadowLayout slBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (slBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // All eight references are non-null at this point; the root must be a ConstraintLayout or
      // the cast fails.
      return new MessageActivityChatBinding((ConstraintLayout) rootView, etContent, ivBack, refresh,
          rv, slBtnBottom, tvSubtitle, tvTitle, vLineTitle);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
