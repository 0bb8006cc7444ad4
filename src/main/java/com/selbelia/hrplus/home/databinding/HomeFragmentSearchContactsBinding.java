/*
 * Binds a layout with a ConstraintLayout root and a single required LoadContainer child, lc.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * the child and wraps it with the root, or throws naming R.id.lc if it is absent.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.home.R;

public final class HomeFragmentSearchContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadContainer lc;

  private HomeFragmentSearchContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadContainer lc) {
    this.rootView = rootView;
    this.lc = lc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the root is added by hand afterwards.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSearchContactsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    // There is only one lookup, so a failure always reports R.id.lc.
    missingId: {
      id = R.id.lc;
      // A view of another type under R.id.lc throws ClassCastException here instead of taking the
      // break.
      LoadContainer lc = (LoadContainer) ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here.
      return new HomeFragmentSearchContactsBinding((ConstraintLayout) rootView, lc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
