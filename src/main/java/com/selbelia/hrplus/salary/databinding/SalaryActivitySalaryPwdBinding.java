package com.selbelia.hrplus.salary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.common.widget.PasswordView;
import com.selbelia.hrplus.salary.R;

/**
 * Holds the views of salary_activity_salary_pwd. The constructor is private, so instances come
 * only from bind, and none of the six view fields is ever null.
 */
public final class SalaryActivitySalaryPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSeePwd;

  @NonNull
  public final PasswordView pwPwd;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopBg;

  private SalaryActivitySalaryPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSeePwd, @NonNull PasswordView pwPwd,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSeePwd = ivSeePwd;
    this.pwPwd = pwPwd;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryActivitySalaryPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryActivitySalaryPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens below only when asked for. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.salary_activity_salary_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryActivitySalaryPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing view breaks out with id still set to it, so
    // the exception names that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_see_pwd;
      ImageView ivSeePwd = rootView.findViewById(id);
      if (ivSeePwd == null) {
        break missingId;
      }

      id = R.id.pw_pwd;
      PasswordView pwPwd = rootView.findViewById(id);
      if (pwPwd == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is typed as plain View, so any widget carrying this ID satisfies the check.
      id = R.id.v_top_bg;
      View vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new SalaryActivitySalaryPwdBinding((ConstraintLayout) rootView, ivBack, ivSeePwd,
          pwPwd, tvSubtitle, tvTitle, vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
