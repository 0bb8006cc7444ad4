/*
 * Binds the adddomain_pop_layout tree, a LinearLayout root that holds a RecyclerView, through
 * inflate or bind. bind fails with a NullPointerException naming rcPopList if that child cannot be
 * found.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class AdddomainPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root itself to this field
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llPopListLayout;

  @NonNull
  public final RecyclerView rcPopList;

  private AdddomainPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopListLayout, @NonNull RecyclerView rcPopList) {
    this.rootView = rootView;
    this.llPopListLayout = llPopListLayout;
    this.rcPopList = rcPopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdddomainPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdddomainPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adddomain_pop_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdddomainPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken directly from rootView because ViewBindings.findChildViewById searches only beneath
      // the view it is given and would not match the root's own ID. A root that is not a
      // LinearLayout fails here with a ClassCastException before any lookup runs.
      LinearLayout llPopListLayout = (LinearLayout) rootView;

      id = R.id.rcPopList;
      RecyclerView rcPopList = ViewBindings.findChildViewById(rootView, id);
      if (rcPopList == null) {
        break missingId;
      }

      return new AdddomainPopLayoutBinding((LinearLayout) rootView, llPopListLayout, rcPopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
