/*
 * Holds typed references to the views of the home_hint_layout layout: a LinearLayout root and four
 * required children. Both inflate overloads end in bind. bind looks each child up by ID, stops at
 * the first one absent and throws naming it, and otherwise builds the holder through the private
 * constructor. Fields never change after construction.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class HomeHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopListLayout;

  @NonNull
  public final AppCompatTextView tvHintPopCancel;

  @NonNull
  public final AppCompatTextView tvHintPopConfirm;

  @NonNull
  public final AppCompatTextView tvHintPopContent;

  @NonNull
  public final View tvHintPopLine;

  private HomeHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopListLayout, @NonNull AppCompatTextView tvHintPopCancel,
      @NonNull AppCompatTextView tvHintPopConfirm, @NonNull AppCompatTextView tvHintPopContent,
      @NonNull View tvHintPopLine) {
    this.rootView = rootView;
    this.llPopListLayout = llPopListLayout;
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
    // Attach is always false in this call, and attaching happens through the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.home_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; if several are missing, the first one checked is reported.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llPopListLayout = (LinearLayout) rootView;

      id = R.id.tvHintPopCancel;
      AppCompatTextView tvHintPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPopCancel == null) {
        break missingId;
      }

      id = R.id.tvHintPopConfirm;
      AppCompatTextView tvHintPopConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPopConfirm == null) {
        break missingId;
      }

      id = R.id.tvHintPopContent;
      AppCompatTextView tvHintPopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPopContent == null) {
        break missingId;
      }

      id = R.id.tvHintPopLine;
      View tvHintPopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPopLine == null) {
        break missingId;
      }

      return new HomeHintLayoutBinding((LinearLayout) rootView, llPopListLayout, tvHintPopCancel,
          tvHintPopConfirm, tvHintPopContent, tvHintPopLine);
    }
    // The message names the view by resource name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
