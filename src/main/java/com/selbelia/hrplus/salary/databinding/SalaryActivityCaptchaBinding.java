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

import com.selbelia.hrplus.common.widget.CaptchaView;
import com.selbelia.hrplus.salary.R;

/**
 * Holds the views of salary_activity_captcha. The constructor is private, so instances come only
 * from bind, and none of the nine view fields is ever null.
 */
public final class SalaryActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CaptchaView pwPwd;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopBg;

  private SalaryActivityCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull CaptchaView pwPwd, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvChangeTitle, @NonNull TextView tvResend, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pwPwd = pwPwd;
    this.tvChangeMobile = tvChangeMobile;
    this.tvChangeTitle = tvChangeTitle;
    this.tvResend = tvResend;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens below only when asked for. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.salary_activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryActivityCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in a fixed order. The first missing view breaks out with id still set
    // to it, so the message names only that view even if several are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pw_pwd;
      CaptchaView pwPwd = rootView.findViewById(id);
      if (pwPwd == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      TextView tvChangeTitle = rootView.findViewById(id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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
      return new SalaryActivityCaptchaBinding((ConstraintLayout) rootView, ivBack, pwPwd,
          tvChangeMobile, tvChangeTitle, tvResend, tvSubtitle, tvTime, tvTitle, vTopBg);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
