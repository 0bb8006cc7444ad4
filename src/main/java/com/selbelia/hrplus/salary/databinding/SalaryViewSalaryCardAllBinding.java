/*
 * Binds two pairs of number and label text views in the salary_view_salary_card_all layout, whose
 * root is a ShadowLayout from the com.lihang library. Both inflate overloads delegate to bind.
 * bind finds tv_num_1, tv_num_2, tv_text_1 and tv_text_2 in that order and returns an instance
 * only when all four exist. getRoot returns the root with its concrete ShadowLayout type.
 */
package com.selbelia.hrplus.salary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.selbelia.hrplus.salary.R;

public final class SalaryViewSalaryCardAllBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private SalaryViewSalaryCardAllBinding(@NonNull ShadowLayout rootView, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryViewSalaryCardAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryViewSalaryCardAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is inflated detached and then added through addView, so a
    // null parent fails there.
    View root = inflater.inflate(R.layout.salary_view_salary_card_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryViewSalaryCardAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_num_1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // Narrowed to ShadowLayout so that getRoot can return that type. A root of any other class
      // fails this cast.
      return new SalaryViewSalaryCardAllBinding((ShadowLayout) rootView, tvNum1, tvNum2, tvText1,
          tvText2);
    }
    // Turns the failed ID into its resource name, so the exception names the view instead of
    // giving a bare integer. For example, if the first two lookups succeed, the name ends in
    // id/tv_text_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
