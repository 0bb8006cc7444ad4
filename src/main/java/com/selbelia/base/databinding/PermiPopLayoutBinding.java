/*
 * Gives typed access to the permi_pop_layout tree: a ConstraintLayout root with five
 * AppCompatTextViews and one plain View. inflate produces the tree and delegates to bind, which
 * resolves the six children by ID and wraps them with the root. A failed lookup ends in an
 * exception rather than in a binding with null fields, which is what lets every field be marked
 * NonNull. The children are independent, so the lookup order affects only which missing ID gets
 * reported.
 */
package com.selbelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.R;

public final class PermiPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPopPermissionAgree;

  @NonNull
  public final AppCompatTextView tvPopPermissionCancel;

  @NonNull
  public final AppCompatTextView tvPopPermissionDesc;

  /**
   * Declared as a plain View, so any view class carrying this ID is accepted as this field.
   */
  @NonNull
  public final View tvPopPermissionLine;

  @NonNull
  public final AppCompatTextView tvPopPermissionName;

  @NonNull
  public final AppCompatTextView tvPopPermissionTitle;

  private PermiPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPopPermissionAgree,
      @NonNull AppCompatTextView tvPopPermissionCancel,
      @NonNull AppCompatTextView tvPopPermissionDesc, @NonNull View tvPopPermissionLine,
      @NonNull AppCompatTextView tvPopPermissionName,
      @NonNull AppCompatTextView tvPopPermissionTitle) {
    this.rootView = rootView;
    this.tvPopPermissionAgree = tvPopPermissionAgree;
    this.tvPopPermissionCancel = tvPopPermissionCancel;
    this.tvPopPermissionDesc = tvPopPermissionDesc;
    this.tvPopPermissionLine = tvPopPermissionLine;
    this.tvPopPermissionName = tvPopPermissionName;
    this.tvPopPermissionTitle = tvPopPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermiPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermiPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. parent only shapes the layout params unless
    // attachToParent asks for the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.permi_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermiPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvPopPermissionAgree;
      AppCompatTextView tvPopPermissionAgree = rootView.findViewById(id);
      if (tvPopPermissionAgree == null) {
        break missingId;
      }

      id = R.id.tvPopPermissionCancel;
      AppCompatTextView tvPopPermissionCancel = rootView.findViewById(id);
      if (tvPopPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tvPopPermissionDesc;
      AppCompatTextView tvPopPermissionDesc = rootView.findViewById(id);
      if (tvPopPermissionDesc == null) {
        break missingId;
      }

      // Looked up as View, so unlike its neighbours this lookup places no narrower type on the
      // view it finds.
      id = R.id.tvPopPermissionLine;
      View tvPopPermissionLine = rootView.findViewById(id);
      if (tvPopPermissionLine == null) {
        break missingId;
      }

      id = R.id.tvPopPermissionName;
      AppCompatTextView tvPopPermissionName = rootView.findViewById(id);
      if (tvPopPermissionName == null) {
        break missingId;
      }

      id = R.id.tvPopPermissionTitle;
      AppCompatTextView tvPopPermissionTitle = rootView.findViewById(id);
      if (tvPopPermissionTitle == null) {
        break missingId;
      }

      return new PermiPopLayoutBinding((ConstraintLayout) rootView, tvPopPermissionAgree,
          tvPopPermissionCancel, tvPopPermissionDesc, tvPopPermissionLine, tvPopPermissionName,
          tvPopPermissionTitle);
    }
    // id holds the ID of the first child, in lookup order, that was not found. For example, with
    // both tvPopPermissionDesc and tvPopPermissionName missing, the message names
    // tvPopPermissionDesc, because the block is left before the later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
