/*
 * Gives typed access to the views of the user_fragment_phone_update layout. Both inflate methods
 * inflate that layout and hand its root to bind, which looks up six required child views in a
 * fixed order. An instance exists only when all six are found, so its final fields are never null.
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

public final class UserFragmentPhoneUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneVerify;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final LinearLayout vgPhoneVerify;

  private UserFragmentPhoneUpdateBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPhoneVerify, @NonNull ImageView ivClear, @NonNull TextView tvSure,
      @NonNull TextView tvVerifyCode, @NonNull LinearLayout vgPhoneVerify) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPhoneVerify = etPhoneVerify;
    this.ivClear = ivClear;
    this.tvSure = tvSure;
    this.tvVerifyCode = tvVerifyCode;
    this.vgPhoneVerify = vgPhoneVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPhoneUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the root by hand. The parent still
    // shapes the root's layout params, while bind gets the layout's own root instead of the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.user_fragment_phone_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPhoneUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view not found. If
    // et_phone exists but et_phone_verify does not, id is R.id.et_phone_verify and the error names
    // that view.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_verify;
      EditText etPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVerify == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.vg_phone_verify;
      LinearLayout vgPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (vgPhoneVerify == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserFragmentPhoneUpdateBinding((LinearLayout) rootView, etPhone, etPhoneVerify,
          ivClear, tvSure, tvVerifyCode, vgPhoneVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
