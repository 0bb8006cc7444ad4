/*
 * Binds the title text and a LinearLayoutCompat container of the salary_view_salary_card layout,
 * under a ShadowLayout root. The llContainer field gives callers that container directly. bind
 * checks ll_container before tv_title and throws for the first one that is missing.
 */
package com.selbelia.hrplus.salary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.selbelia.hrplus.salary.R;

public final class SalaryViewSalaryCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView tvTitle;

  private SalaryViewSalaryCardBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalaryViewSalaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself. The root's
    // layout_ attributes from the XML are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryViewSalaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salary_view_salary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalaryViewSalaryCardBinding bind(@NonNull View rootView) {
    // Holds the last ID searched, which becomes the reported ID if the block is left early.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. rootView must be the ShadowLayout root of this
      // layout.
      return new SalaryViewSalaryCardBinding((ShadowLayout) rootView, llContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
