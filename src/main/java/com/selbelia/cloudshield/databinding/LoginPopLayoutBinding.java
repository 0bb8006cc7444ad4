/*
 * Binds the login_pop_layout layout, a LinearLayout root holding one RecyclerView. The inflate
 * overloads inflate without attaching, add the root on request, and call bind. bind casts the
 * root, finds the list by id, and returns a holder with final references, or throws when the list
 * is absent.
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

public final class LoginPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, because bind passes its single cast root in both places.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rcPopList;

  private LoginPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView rcPopList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rcPopList = rcPopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.login_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails here rather than
    // with the missing-id error.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // The block has one check: finding rcPopList returns the holder, and missing it leaves id at
    // R.id.rcPopList for the message.
    missingId: {
      id = R.id.rcPopList;
      RecyclerView rcPopList = rootView.findViewById(id);
      if (rcPopList == null) {
        break missingId;
      }

      return new LoginPopLayoutBinding((LinearLayout) rootView, contentLayout, rcPopList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
