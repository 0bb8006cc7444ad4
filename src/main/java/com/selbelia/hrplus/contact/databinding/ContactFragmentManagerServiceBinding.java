/*
 * Binds the contact_fragment_manager_service layout, whose root is a ConstraintLayout, to typed
 * fields for four children: lc, ll_title, tb_title and tv_department. inflate creates the layout
 * and passes the root to bind. bind looks the ids up in that order. It either returns a binding
 * with all four fields set, or throws a NullPointerException naming the first id not found.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.contact.R;

public final class ContactFragmentManagerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvDepartment;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ContactFragmentManagerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadContainer lc, @NonNull LinearLayout llTitle, @NonNull TitleBar tbTitle,
      @NonNull TextView tvDepartment) {
    this.rootView = rootView;
    this.lc = lc;
    this.llTitle = llTitle;
    this.tbTitle = tbTitle;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentManagerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentManagerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.contact_fragment_manager_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentManagerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both lc and ll_title are missing, the exception names lc.
      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tb_title;
      // If the view under tb_title is not a TitleBar, the typed lookup raises ClassCastException
      // here instead of a missing-id error.
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once every lookup succeeded, so missing children are
      // reported before a wrong root type.
      return new ContactFragmentManagerServiceBinding((ConstraintLayout) rootView, lc, llTitle,
          tbTitle, tvDepartment);
    }
    // The id left in the variable at the break is resolved to its full resource name and appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
