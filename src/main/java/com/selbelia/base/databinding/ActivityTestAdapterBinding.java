/*
 * Binds the activity_test_adapter layout to typed fields for its refresh layout and its
 * RecyclerView. Both inflate overloads build the view tree and end in bind, which finds the two
 * children under the root and passes them, with the root, to the private constructor. Callers then
 * reach the views through the fields without doing their own lookups. A tree built some other way
 * can be wrapped by calling bind directly.
 */
package com.selbelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTestAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout lgRefreshLayout;

  @NonNull
  public final RecyclerView rv;

  private ActivityTestAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout lgRefreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lgRefreshLayout = lgRefreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. Passing parent only lets its layout params apply.
    // Attaching happens afterwards through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_test_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. When a null result breaks out of this
    // block, id therefore names the first missing view, and the message below reports it.
    missingId: {
      id = R.id.lgRefreshLayout;
      SmartRefreshLayout lgRefreshLayout = rootView.findViewById(id);
      if (lgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityTestAdapterBinding((ConstraintLayout) rootView, lgRefreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
