/*
 * Wraps the item_login_list layout, whose RelativeLayout root contains one required
 * AppCompatTextView. Both inflate overloads inflate that layout and call bind. bind either returns
 * a holder with both fields filled or throws naming the missing text view.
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

public final class ItemLoginListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias for the root, assigned from the cast rootView in bind.
   */
  @NonNull
  public final RelativeLayout rlPopListLayout;

  @NonNull
  public final AppCompatTextView tvPopListText;

  private ItemLoginListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attach stays false, so the addView below is the single
    // place the view joins parent.
    View root = inflater.inflate(R.layout.item_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even if
      // the child exists.
      RelativeLayout rlPopListLayout = (RelativeLayout) rootView;

      id = R.id.tvPopListText;
      AppCompatTextView tvPopListText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopListText == null) {
        break missingId;
      }

      return new ItemLoginListBinding((RelativeLayout) rootView, rlPopListLayout, tvPopListText);
    }
    // id can only be R.id.tvPopListText here, since that is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
