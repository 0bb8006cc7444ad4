/*
 * Holds the ConstraintLayout root of R.layout.common_dialog_select and its children: lvYear, a
 * LoopView from the com.weigan.loopview library; the TextViews tvCancel and tvSure; and a plain
 * View, vLine. inflate builds the tree for bind. bind resolves the four children in order and
 * creates the holder only once all are found.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;
import com.weigan.loopview.LoopView;

public final class CommonDialogSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lv_year view in the layout must be a LoopView, the type from the library, or the
   * assignment in bind fails.
   */
  @NonNull
  public final LoopView lvYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vLine;

  private CommonDialogSelectBinding(@NonNull ConstraintLayout rootView, @NonNull LoopView lvYear,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull View vLine) {
    this.rootView = rootView;
    this.lvYear = lvYear;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params. Attachment is done explicitly, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.common_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_year;
      LoopView lvYear = ViewBindings.findChildViewById(rootView, id);
      if (lvYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This is the last check; v_line is looked up as a plain View, so a view of any class with
      // that id satisfies it.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new CommonDialogSelectBinding((ConstraintLayout) rootView, lvYear, tvCancel, tvSure,
          vLine);
    }
    // Uses the id left by the failing lookup; for example, with lv_year absent, the first lookup
    // breaks and the message names lv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
