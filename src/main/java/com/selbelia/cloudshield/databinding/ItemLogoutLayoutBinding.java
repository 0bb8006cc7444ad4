/*
 * Binds the item_logout_layout layout: a LinearLayout root with cancel and confirm text views.
 * Both inflate overloads inflate unattached, add the root to the parent only on request, and call
 * bind. bind finds the two text views by id in order. It returns a holder of final references, or
 * throws naming whichever id was missing first.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through the explicit addView below; a null parent is usable only
    // when it is false.
    View root = inflater.inflate(R.layout.item_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoutLayoutBinding bind(@NonNull View rootView) {
    // The cast to LinearLayout happens in the return, after both lookups, so a missing view is
    // reported ahead of a wrong root type. If tvLogoutCancel is missing, the first check breaks
    // and tvLogoutConfirm is never searched.
    int id;
    missingId: {
      id = R.id.tvLogoutCancel;
      AppCompatTextView tvLogoutCancel = rootView.findViewById(id);
      if (tvLogoutCancel == null) {
        break missingId;
      }

      id = R.id.tvLogoutConfirm;
      AppCompatTextView tvLogoutConfirm = rootView.findViewById(id);
      if (tvLogoutConfirm == null) {
        break missingId;
      }

      return new ItemLogoutLayoutBinding((LinearLayout) rootView, tvLogoutCancel, tvLogoutConfirm);
    }
    // id still names the view whose lookup returned null, and getResourceName turns it into a
    // readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
