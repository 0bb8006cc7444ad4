/*
 * Holds the item_domain_title layout's ConstraintLayout root and its single required TextView.
 * inflate feeds the new tree into bind, and bind fails with NullPointerException when
 * tv_add_domain cannot be found.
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

public final class ItemDomainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once built, since bind throws rather than construct a holder with a missing view.
   */
  @NonNull
  public final TextView tvAddDomain;

  private ItemDomainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddDomain) {
    this.rootView = rootView;
    this.tvAddDomain = tvAddDomain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_domain_title, parent, false);
    // Only here is the new root added to parent; the inflate call above was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded before the lookup so the error message can name it.
      id = R.id.tv_add_domain;
      TextView tvAddDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomain == null) {
        break missingId;
      }

      // The root cast waits until the child is found; a wrong root type then throws
      // ClassCastException.
      return new ItemDomainTitleBinding((ConstraintLayout) rootView, tvAddDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
