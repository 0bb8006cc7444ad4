/*
 * Collects the views of the account list fragment layout: loading container, title row, read-all
 * text, title text and a flag view. Callers use inflate, which inflates and then binds, or call
 * bind on an existing tree. In both cases all five views must exist under the root, or an
 * exception names the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.message.R;

public final class MessageFragmentMsgAccountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so only the presence of this id matters, not the view's class.
   */
  @NonNull
  public final View vFlag;

  private MessageFragmentMsgAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadContainer lc, @NonNull LinearLayout llTitle, @NonNull TextView tvReadAll,
      @NonNull TextView tvTitle, @NonNull View vFlag) {
    this.rootView = rootView;
    this.lc = lc;
    this.llTitle = llTitle;
    this.tvReadAll = tvReadAll;
    this.tvTitle = tvTitle;
    this.vFlag = vFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentMsgAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentMsgAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only when attachToParent is true;
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.message_fragment_msg_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentMsgAccountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as lc, ll_title, tv_read_all, tv_title, v_flag; a layout lacking both tv_read_all
    // and v_flag reports tv_read_all.
    missingId: {
      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_flag;
      View vFlag = ViewBindings.findChildViewById(rootView, id);
      if (vFlag == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new MessageFragmentMsgAccountListBinding((ConstraintLayout) rootView, lc, llTitle,
          tvReadAll, tvTitle, vFlag);
    }
    // The resource name makes the exception message readable where a raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
