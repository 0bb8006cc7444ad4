/*
 * Holds typed references to the views of the home_hint_layout resource: a LinearLayout root, three
 * AppCompatTextViews and one plain View. Both inflate overloads build the view tree and end in
 * bind, and a caller that already has the tree can call bind directly. bind looks up each child by
 * id in a fixed order. It builds the immutable holder only when all four children are found, and
 * otherwise throws.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class HomeHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root once and passes it in
   * both positions.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvHintPopCancel;

  @NonNull
  public final AppCompatTextView tvHintPopConfirm;

  @NonNull
  public final AppCompatTextView tvHintPopContent;

  @NonNull
  public final View tvHintPopLine;

  private HomeHintLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView tvHintPopCancel, @NonNull AppCompatTextView tvHintPopConfirm,
      @NonNull AppCompatTextView tvHintPopContent, @NonNull View tvHintPopLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvHintPopCancel = tvHintPopCancel;
    this.tvHintPopConfirm = tvHintPopConfirm;
    this.tvHintPopContent = tvHintPopContent;
    this.tvHintPopLine = tvHintPopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params; the
    // view is added below when asked, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHintLayoutBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-id error.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. For example, if tvHintPopContent is absent, the block exits at the third check and
    // the message names that resource.
    missingId: {
      id = R.id.tvHintPopCancel;
      AppCompatTextView tvHintPopCancel = rootView.findViewById(id);
      if (tvHintPopCancel == null) {
        break missingId;
      }

      id = R.id.tvHintPopConfirm;
      AppCompatTextView tvHintPopConfirm = rootView.findViewById(id);
      if (tvHintPopConfirm == null) {
        break missingId;
      }

      id = R.id.tvHintPopContent;
      AppCompatTextView tvHintPopContent = rootView.findViewById(id);
      if (tvHintPopContent == null) {
        break missingId;
      }

      id = R.id.tvHintPopLine;
      View tvHintPopLine = rootView.findViewById(id);
      if (tvHintPopLine == null) {
        break missingId;
      }

      return new HomeHintLayoutBinding((LinearLayout) rootView, contentLayout, tvHintPopCancel,
          tvHintPopConfirm, tvHintPopContent, tvHintPopLine);
    }
    // Reached only through a break; getResourceName turns the int id back into its
    // package:type/name string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
