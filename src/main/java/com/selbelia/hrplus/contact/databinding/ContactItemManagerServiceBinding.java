/*
 * Gives callers typed access to the root and three children of the contact_item_manager_service
 * layout, so no code has to look up ids again. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves each child once and fails fast if any child is absent. bind can
 * also be called directly on a tree inflated elsewhere.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.contact.R;

public final class ContactItemManagerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  private ContactItemManagerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fl, @NonNull ImageView ivMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemManagerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemManagerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use the parent's layout
    // params without adding the view. Attaching happens by hand below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.contact_item_manager_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemManagerServiceBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first gap. If fl is present but iv_more is
    // absent, id still holds R.id.iv_more when control leaves the block.
    missingId: {
      id = R.id.fl;
      FlexboxLayout fl = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed, so no public field is null. The
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ContactItemManagerServiceBinding((ConstraintLayout) rootView, fl, ivMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
