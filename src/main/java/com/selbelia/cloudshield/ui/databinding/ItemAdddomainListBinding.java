/*
 * Wraps the item_adddomain_list layout, a RelativeLayout root with one required text child, in a
 * holder whose fields are fixed at construction. inflate builds the tree and hands it to bind,
 * which resolves the text view and throws when it is missing.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class ItemAdddomainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPopListLayout;

  @NonNull
  public final AppCompatTextView tvPopListText;

  private ItemAdddomainListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPopListLayout, @NonNull AppCompatTextView tvPopListText) {
    this.rootView = rootView;
    this.rlPopListLayout = rlPopListLayout;
    this.tvPopListText = tvPopListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdddomainListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdddomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adddomain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdddomainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another layout type fails here with ClassCastException.
      RelativeLayout rlPopListLayout = (RelativeLayout) rootView;

      id = R.id.tvPopListText;
      // Looked up among rootView's children; when absent, id already holds R.id.tvPopListText, so
      // the exception after the block names it.
      AppCompatTextView tvPopListText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopListText == null) {
        break missingId;
      }

      return new ItemAdddomainListBinding((RelativeLayout) rootView, rlPopListLayout, tvPopListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
