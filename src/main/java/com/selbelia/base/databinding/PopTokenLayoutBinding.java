/*
 * Binds the pop_token_layout resource: a LinearLayout root plus two required text views. The
 * inflate overloads build the tree and defer to bind. bind checks tvPopConfirm, then tvPopContent,
 * and either returns the binding or throws naming the first one missing. llPopListLayout is the
 * root itself, not a child.
 */
package com.selbelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.base.R;

public final class PopTokenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopListLayout;

  @NonNull
  public final AppCompatTextView tvPopConfirm;

  @NonNull
  public final AppCompatTextView tvPopContent;

  private PopTokenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopListLayout, @NonNull AppCompatTextView tvPopConfirm,
      @NonNull AppCompatTextView tvPopContent) {
    this.rootView = rootView;
    this.llPopListLayout = llPopListLayout;
    this.tvPopConfirm = tvPopConfirm;
    this.tvPopContent = tvPopContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTokenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and any layout params come only from a later addView
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTokenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added here instead, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.pop_token_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTokenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is recorded because it needs no lookup; a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view error.
      LinearLayout llPopListLayout = (LinearLayout) rootView;

      id = R.id.tvPopConfirm;
      AppCompatTextView tvPopConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPopConfirm == null) {
        break missingId;
      }

      id = R.id.tvPopContent;
      AppCompatTextView tvPopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llPopListLayout.
      return new PopTokenLayoutBinding((LinearLayout) rootView, llPopListLayout, tvPopConfirm,
          tvPopContent);
    }
    // If both text views are absent, the message names tvPopConfirm, because that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
