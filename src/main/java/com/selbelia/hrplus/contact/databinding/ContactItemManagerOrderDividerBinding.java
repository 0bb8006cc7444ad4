/*
 * Binds the contact_item_manager_order_divider layout, whose root is a LinearLayoutCompat, to a
 * single TextView field. inflate creates the layout and passes the root to bind. bind returns a
 * binding only if tv_title exists below the root; otherwise it throws a NullPointerException
 * naming that id.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.contact.R;

public final class ContactItemManagerOrderDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after tv_title was found.
   */
  private ContactItemManagerOrderDividerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemManagerOrderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemManagerOrderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. The later addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item_manager_order_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemManagerOrderDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing tv_title is reported before a wrong root
      // type could cause ClassCastException.
      return new ContactItemManagerOrderDividerBinding((LinearLayoutCompat) rootView, tvTitle);
    }
    // With only one lookup, id can only be R.id.tv_title here, expanded to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
