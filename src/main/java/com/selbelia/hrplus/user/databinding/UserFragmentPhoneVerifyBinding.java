/*
 * Gives typed access to the three required child views of the user_fragment_phone_verify layout
 * and to its LinearLayout root. The inflate methods build the layout and defer to bind, whose
 * lookups run in the order et_pwd, iv_hide, tv_verify and stop at the first one missing.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

public final class UserFragmentPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvVerify;

  private UserFragmentPhoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull ImageView ivHide, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivHide = ivHide;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating, so the view bound is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.user_fragment_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPhoneVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the lookup that failed; reaching the return means all
    // three views were found.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new UserFragmentPhoneVerifyBinding((LinearLayout) rootView, etPwd, ivHide, tvVerify);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_verify is reported
    // with a name ending in id/tv_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
