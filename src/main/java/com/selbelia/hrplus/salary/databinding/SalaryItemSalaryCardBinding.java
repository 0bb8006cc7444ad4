/*
 * Binds the two text views of the salary_item_salary_card layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind checks
 * tv_num and then tv_text, and builds the instance only if both are present.
 */
package com.selbelia.hrplus.salary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.hrplus.salary.R;

public final class SalaryItemSalaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvText;

  private SalaryItemSalaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryItemSalaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryItemSalaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root. When attachToParent is
    // true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.salary_item_salary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryItemSalaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new SalaryItemSalaryCardBinding((ConstraintLayout) rootView, tvNum, tvText);
    }
    // id still holds the lookup that failed, so a missing tv_num is reported before tv_text is
    // ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
