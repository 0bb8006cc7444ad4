/*
 * Wraps the item_device_title layout, a ConstraintLayout root with one required TextView, and
 * keeps no second field for the root. bind finds the TextView or throws naming its ID, and both
 * inflate overloads funnel into bind.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class ItemDeviceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pozTitle;

  private ItemDeviceTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pozTitle) {
    this.rootView = rootView;
    this.pozTitle = pozTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing poz_title is the sole way to reach the throw below.
      id = R.id.poz_title;
      TextView pozTitle = ViewBindings.findChildViewById(rootView, id);
      if (pozTitle == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a root that is not a ConstraintLayout
      // but has the child fails here with ClassCastException.
      return new ItemDeviceTitleBinding((ConstraintLayout) rootView, pozTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
