/*
 * Inflates the activity_domain_list layout and keeps final references to three of its views.
 * inflate always passes the inflated root to bind. bind looks up the views in order and returns
 * the binding only if all are found. Otherwise it throws NullPointerException naming the first
 * missing id.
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

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.ui.R;
import com.zy.multistatepage.MultiStateContainer;

public final class ActivityDomainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView ctAgreementTitle;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final RecyclerView rcDoMainList;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private ActivityDomainListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView ctAgreementTitle, @NonNull MultiStateContainer msc,
      @NonNull RecyclerView rcDoMainList) {
    this.rootView = rootView;
    this.ctAgreementTitle = ctAgreementTitle;
    this.msc = msc;
    this.rcDoMainList = rcDoMainList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is always the layout's own LinearLayout. When a
    // parent is given, it only supplies layout params here; any attaching follows.
    View root = inflater.inflate(R.layout.activity_domain_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomainListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if msc is missing, the second lookup sets id to R.id.msc and breaks, rcDoMainList
    // is never searched, and the exception names msc.
    missingId: {
      id = R.id.ctAgreementTitle;
      CommonTitleView ctAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctAgreementTitle == null) {
        break missingId;
      }

      id = R.id.msc;
      MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.rcDoMainList;
      RecyclerView rcDoMainList = ViewBindings.findChildViewById(rootView, id);
      if (rcDoMainList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityDomainListBinding((LinearLayout) rootView, ctAgreementTitle, msc,
          rcDoMainList);
    }
    // Looks up the full resource name of the id left by the break, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
