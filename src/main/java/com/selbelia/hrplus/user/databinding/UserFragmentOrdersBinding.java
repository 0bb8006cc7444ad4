/*
 * Binds layout user_fragment_orders to one typed field, lc, a LoadContainer under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * builds the binding only when lc is present; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.user.R;

public final class UserFragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadContainer lc;

  private UserFragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull LoadContainer lc) {
    this.rootView = rootView;
    this.lc = lc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root and not the parent; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.user_fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even when
      // lc was found under it.
      return new UserFragmentOrdersBinding((ConstraintLayout) rootView, lc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
