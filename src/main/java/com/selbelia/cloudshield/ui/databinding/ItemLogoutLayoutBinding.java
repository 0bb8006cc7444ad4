/*
 * Exposes the item_logout_layout LinearLayout root and its two required AppCompatTextViews as
 * final fields. inflate builds the tree and passes it to bind. bind looks up tvLogoutCancel, then
 * tvLogoutConfirm, and throws for the first not found. No field other than rootView refers to the
 * root.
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

public final class ItemLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLogoutCancel;

  @NonNull
  public final AppCompatTextView tvLogoutConfirm;

  private ItemLogoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLogoutCancel, @NonNull AppCompatTextView tvLogoutConfirm) {
    this.rootView = rootView;
    this.tvLogoutCancel = tvLogoutCancel;
    this.tvLogoutConfirm = tvLogoutConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search. If tvLogoutCancel is present and tvLogoutConfirm is not, the
      // block exits with id equal to R.id.tvLogoutConfirm and the exception names it.
      id = R.id.tvLogoutCancel;
      AppCompatTextView tvLogoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutCancel == null) {
        break missingId;
      }

      id = R.id.tvLogoutConfirm;
      AppCompatTextView tvLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutConfirm == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayout throws ClassCastException only
      // after both children are found.
      return new ItemLogoutLayoutBinding((LinearLayout) rootView, tvLogoutCancel, tvLogoutConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
