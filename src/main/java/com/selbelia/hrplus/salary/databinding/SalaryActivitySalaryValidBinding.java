/*
 * Holds typed references to nine views of the salary_activity_salary_valid layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each view by ID and builds an instance only when all of them are found. The fields are
 * final and set once in the private constructor, so a binding stays tied to the tree it was bound
 * to, and getRoot gives callers that tree.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.common.widget.PasswordView;
import com.selbelia.hrplus.salary.R;

public final class SalaryActivitySalaryValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSeePwd;

  @NonNull
  public final PasswordView pwPwd;

  @NonNull
  public final ShapeableImageView sivHead;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private SalaryActivitySalaryValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSeePwd, @NonNull PasswordView pwPwd,
      @NonNull ShapeableImageView sivHead, @NonNull TextView tvForget, @NonNull TextView tvName,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSeePwd = ivSeePwd;
    this.pwPwd = pwPwd;
    this.sivHead = sivHead;
    this.tvForget = tvForget;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryActivitySalaryValidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root's layout_ attributes from the XML are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryActivitySalaryValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.salary_activity_salary_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryActivitySalaryValidBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still holds the ID of the
    // first view that was not found.
    int id;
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

      id = R.id.siv_head;
      ShapeableImageView sivHead = rootView.findViewById(id);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The cast requires rootView to be the
      // ConstraintLayout root of this layout, not a child or a view from another layout.
      return new SalaryActivitySalaryValidBinding((ConstraintLayout) rootView, ivBack, ivSeePwd,
          pwPwd, sivHead, tvForget, tvName, tvTip, tvTitle, vBg);
    }
    // For example, if iv_back is found but iv_see_pwd is not, id is R.id.iv_see_pwd and the
    // message ends with a name of the form package:id/iv_see_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
