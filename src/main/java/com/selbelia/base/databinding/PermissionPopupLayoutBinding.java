/*
 * Binds the permission_popup_layout tree, whose LinearLayout root holds a confirm text view and a
 * content text view. inflate builds the tree and calls bind, which checks that both text views
 * exist before constructing the binding. lila is not a separate child but the root itself.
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

import com.selbelia.base.R;

public final class PermissionPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and lila give the same view.
   */
  @NonNull
  public final LinearLayout lila;

  @NonNull
  public final AppCompatTextView tvPopConfirm;

  @NonNull
  public final AppCompatTextView tvPopContent;

  private PermissionPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lila,
      @NonNull AppCompatTextView tvPopConfirm, @NonNull AppCompatTextView tvPopContent) {
    this.rootView = rootView;
    this.lila = lila;
    this.tvPopConfirm = tvPopConfirm;
    this.tvPopContent = tvPopContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and the explicit addView runs only for a true
    // attachToParent, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.permission_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // lila is taken from the root before any lookup, so the first possible break comes after id
      // has been set to R.id.tvPopConfirm. id therefore always has a value when the exception path
      // reads it.
      LinearLayout lila = (LinearLayout) rootView;

      id = R.id.tvPopConfirm;
      AppCompatTextView tvPopConfirm = rootView.findViewById(id);
      if (tvPopConfirm == null) {
        break missingId;
      }

      id = R.id.tvPopContent;
      AppCompatTextView tvPopContent = rootView.findViewById(id);
      if (tvPopContent == null) {
        break missingId;
      }

      return new PermissionPopupLayoutBinding((LinearLayout) rootView, lila, tvPopConfirm,
          tvPopContent);
    }
    // Turns the failing numeric ID into its resource name so the message identifies which of the
    // two text views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
