/*
 * Binds the item_login_list layout, a RelativeLayout root with one required text view. The inflate
 * overloads produce the tree and defer to bind. bind casts the root, looks up the text view by id,
 * and returns a holder or throws when the view is absent.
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

public final class ItemLoginListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; bind passes the one cast root in both positions.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvPopListText;

  private ItemLoginListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginListBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here, before the text view is searched for.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    // The single check either returns the holder or leaves id at R.id.tvPopListText for the
    // message below.
    missingId: {
      id = R.id.tvPopListText;
      AppCompatTextView tvPopListText = rootView.findViewById(id);
      if (tvPopListText == null) {
        break missingId;
      }

      return new ItemLoginListBinding((RelativeLayout) rootView, contentLayout, tvPopListText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
