/*
 * Gives typed access to the views of the common_title_layout resource: two image views, two text
 * views, a ConstraintLayout and a ProgressBar under a LinearLayout root. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves every required child by id, in
 * field order, and either returns the binding or throws naming the first id it could not find.
 * clCommonTitle and rootView hold the same LinearLayout.
 */
package com.selbelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.base.R;

public final class CommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonRight;

  /**
   * Not a child view: bind stores the root here, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout clCommonTitle;

  @NonNull
  public final AppCompatImageView ivCommonBack;

  @NonNull
  public final AppCompatImageView ivCommonRightIcon;

  @NonNull
  public final ProgressBar pbCommonProgress;

  @NonNull
  public final AppCompatTextView tvCommonRightText;

  @NonNull
  public final AppCompatTextView tvCommonTitle;

  private CommonTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCommonRight, @NonNull LinearLayout clCommonTitle,
      @NonNull AppCompatImageView ivCommonBack, @NonNull AppCompatImageView ivCommonRightIcon,
      @NonNull ProgressBar pbCommonProgress, @NonNull AppCompatTextView tvCommonRightText,
      @NonNull AppCompatTextView tvCommonTitle) {
    this.rootView = rootView;
    this.clCommonRight = clCommonRight;
    this.clCommonTitle = clCommonTitle;
    this.ivCommonBack = ivCommonBack;
    this.ivCommonRightIcon = ivCommonRightIcon;
    this.pbCommonProgress = pbCommonProgress;
    this.tvCommonRightText = tvCommonRightText;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only shapes layout params; when
    // attachToParent is true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw.
    // Because id is set before every lookup, it then names the view that was missing.
    missingId: {
      id = R.id.clCommonRight;
      ConstraintLayout clCommonRight = ViewBindings.findChildViewById(rootView, id);
      if (clCommonRight == null) {
        break missingId;
      }

      // The root itself has this id, so it is cast rather than looked up; a root of another type
      // fails here with ClassCastException, not the missing-view error.
      LinearLayout clCommonTitle = (LinearLayout) rootView;

      id = R.id.ivCommonBack;
      AppCompatImageView ivCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.ivCommonRightIcon;
      AppCompatImageView ivCommonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonRightIcon == null) {
        break missingId;
      }

      id = R.id.pbCommonProgress;
      ProgressBar pbCommonProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbCommonProgress == null) {
        break missingId;
      }

      id = R.id.tvCommonRightText;
      AppCompatTextView tvCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonRightText == null) {
        break missingId;
      }

      id = R.id.tvCommonTitle;
      AppCompatTextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new CommonTitleLayoutBinding((LinearLayout) rootView, clCommonRight, clCommonTitle,
          ivCommonBack, ivCommonRightIcon, pbCommonProgress, tvCommonRightText, tvCommonTitle);
    }
    // Produces a package-qualified name, for example one ending in id/pbCommonProgress when the
    // ProgressBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
