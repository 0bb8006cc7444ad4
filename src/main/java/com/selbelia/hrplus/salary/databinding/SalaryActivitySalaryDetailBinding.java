package com.selbelia.hrplus.salary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.salary.R;

/**
 * Holds the views of salary_activity_salary_detail. The constructor is private, so instances come
 * only from bind, and none of the nine view fields is ever null.
 */
public final class SalaryActivitySalaryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayoutCompat llSalaryContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryInfo;

  @NonNull
  public final TextView tvSalaryTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleMask;

  private SalaryActivitySalaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayoutCompat llSalaryContainer, @NonNull NestedScrollView nsv,
      @NonNull TextView tvSalary, @NonNull TextView tvSalaryInfo, @NonNull TextView tvSalaryTime,
      @NonNull TextView tvTitle, @NonNull View vTitleMask) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llSalaryContainer = llSalaryContainer;
    this.nsv = nsv;
    this.tvSalary = tvSalary;
    this.tvSalaryInfo = tvSalaryInfo;
    this.tvSalaryTime = tvSalaryTime;
    this.tvTitle = tvTitle;
    this.vTitleMask = vTitleMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryActivitySalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens below only when asked for. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.salary_activity_salary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryActivitySalaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing view breaks out with id still set to it, so
    // the message names that view and no later ones.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_salary_container;
      // The view found under this ID must be a LinearLayoutCompat, or the assignment throws
      // ClassCastException.
      LinearLayoutCompat llSalaryContainer = rootView.findViewById(id);
      if (llSalaryContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_salary_info;
      TextView tvSalaryInfo = rootView.findViewById(id);
      if (tvSalaryInfo == null) {
        break missingId;
      }

      id = R.id.tv_salary_time;
      TextView tvSalaryTime = rootView.findViewById(id);
      if (tvSalaryTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is typed as plain View, so any widget carrying this ID satisfies the check.
      id = R.id.v_title_mask;
      View vTitleMask = rootView.findViewById(id);
      if (vTitleMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new SalaryActivitySalaryDetailBinding((ConstraintLayout) rootView, ivBack, ivBg,
          llSalaryContainer, nsv, tvSalary, tvSalaryInfo, tvSalaryTime, tvTitle, vTitleMask);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
