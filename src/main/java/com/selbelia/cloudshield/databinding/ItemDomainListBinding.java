/*
 * Binds the item_domain_list layout: a CardView root with text views for a domain name, a
 * password-update action and a user name. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, then delegate to bind. bind finds each view by id and
 * either returns a holder of final references or throws naming the missing id.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ItemDomainListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root again under a second name; both fields are set from the same cast in bind.
   */
  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final AppCompatTextView tvItemDomainName;

  @NonNull
  public final AppCompatTextView tvItemUpdatePwd;

  @NonNull
  public final AppCompatTextView tvItemUserName;

  private ItemDomainListBinding(@NonNull CardView rootView, @NonNull CardView contentLayout,
      @NonNull AppCompatTextView tvItemDomainName, @NonNull AppCompatTextView tvItemUpdatePwd,
      @NonNull AppCompatTextView tvItemUserName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvItemDomainName = tvItemDomainName;
    this.tvItemUpdatePwd = tvItemUpdatePwd;
    this.tvItemUserName = tvItemUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below, not by the inflater, so the parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_domain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainListBinding bind(@NonNull View rootView) {
    // The cast to CardView happens first, so a wrong root type throws before the id checks.
    CardView contentLayout = (CardView) rootView;

    int id;
    // Lookups run in field order. If tvItemDomainName is missing, the first check breaks, the two
    // later lookups never run, and the message names that first id.
    missingId: {
      id = R.id.tvItemDomainName;
      AppCompatTextView tvItemDomainName = rootView.findViewById(id);
      if (tvItemDomainName == null) {
        break missingId;
      }

      id = R.id.tvItemUpdatePwd;
      AppCompatTextView tvItemUpdatePwd = rootView.findViewById(id);
      if (tvItemUpdatePwd == null) {
        break missingId;
      }

      id = R.id.tvItemUserName;
      AppCompatTextView tvItemUserName = rootView.findViewById(id);
      if (tvItemUserName == null) {
        break missingId;
      }

      return new ItemDomainListBinding((CardView) rootView, contentLayout, tvItemDomainName,
          tvItemUpdatePwd, tvItemUserName);
    }
    // Only a break reaches this line, with id holding the view that findViewById returned null
    // for.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
