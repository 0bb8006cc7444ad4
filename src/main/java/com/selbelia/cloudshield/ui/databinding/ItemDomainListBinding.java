/*
 * Binds the item_domain_list layout: a ConstraintLayout root and three required
 * AppCompatTextViews. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing tree to bind. In both cases bind checks each child in turn and throws on the
 * first missing one, so a returned holder always has every field set.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class ItemDomainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cardItemRootLayout;

  @NonNull
  public final AppCompatTextView tvItemDomainName;

  @NonNull
  public final AppCompatTextView tvItemUpdatePwd;

  @NonNull
  public final AppCompatTextView tvItemUserName;

  private ItemDomainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardItemRootLayout,
      @NonNull AppCompatTextView tvItemDomainName, @NonNull AppCompatTextView tvItemUpdatePwd,
      @NonNull AppCompatTextView tvItemUserName) {
    this.rootView = rootView;
    this.cardItemRootLayout = cardItemRootLayout;
    this.tvItemDomainName = tvItemDomainName;
    this.tvItemUpdatePwd = tvItemUpdatePwd;
    this.tvItemUserName = tvItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view is returned unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_domain_list, parent, false);
    // attachToParent true requires a non-null parent; the view is added after the parent's
    // existing children via addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tvItemDomainName, tvItemUpdatePwd, tvItemUserName. Each records its
    // ID in id first, so the throw after the block can name whichever view was missing.
    missingId: {
      ConstraintLayout cardItemRootLayout = (ConstraintLayout) rootView;

      id = R.id.tvItemDomainName;
      AppCompatTextView tvItemDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDomainName == null) {
        break missingId;
      }

      id = R.id.tvItemUpdatePwd;
      AppCompatTextView tvItemUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpdatePwd == null) {
        break missingId;
      }

      id = R.id.tvItemUserName;
      AppCompatTextView tvItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserName == null) {
        break missingId;
      }

      return new ItemDomainListBinding((ConstraintLayout) rootView, cardItemRootLayout,
          tvItemDomainName, tvItemUpdatePwd, tvItemUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
