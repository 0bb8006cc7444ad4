/*
 * Binds the item_adddomain_list layout, whose RelativeLayout root holds one required text view.
 * The inflate overloads create the tree and pass it to bind. bind resolves the text view by id and
 * returns a holder whose fields never change afterwards.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ItemAdddomainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, cast once in bind; it is public, while rootView is reached only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvPopListText;

  private ItemAdddomainListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView tvPopListText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvPopListText = tvPopListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdddomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdddomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when requested. A null parent
    // therefore works only with attachToParent false, which the one-argument overload always
    // passes.
    View root = inflater.inflate(R.layout.item_adddomain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdddomainListBinding bind(@NonNull View rootView) {
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    // With one required view the block has a single exit: either tvPopListText is found and the
    // holder is returned, or id still holds R.id.tvPopListText for the exception message.
    missingId: {
      id = R.id.tvPopListText;
      AppCompatTextView tvPopListText = rootView.findViewById(id);
      if (tvPopListText == null) {
        break missingId;
      }

      return new ItemAdddomainListBinding((RelativeLayout) rootView, contentLayout, tvPopListText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
