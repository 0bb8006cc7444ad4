/*
 * Binds the adddomain_pop_layout tree, a LinearLayout root that holds a RecyclerView list. Both
 * inflate overloads end in bind, which finds the list by id and throws a NullPointerException
 * naming rcPopList when it is absent.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class AdddomainPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The same object as rootLayout, because bind assigns it by casting rootView rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView popList;

  private AdddomainPopLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView popList) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.popList = popList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdddomainPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdddomainPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here, never the parent, because the attach flag passed
    // to it is false.
    View root = inflater.inflate(R.layout.adddomain_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdddomainPopLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rcPopList;
      RecyclerView popList = rootView.findViewById(id);
      if (popList == null) {
        break missingId;
      }

      return new AdddomainPopLayoutBinding((LinearLayout) rootView, contentLayout, popList);
    }
    // Only one lookup exists, so id here is always R.id.rcPopList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
