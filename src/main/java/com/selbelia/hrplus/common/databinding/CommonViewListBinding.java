/*
 * Wraps the common_view_list layout, a FrameLayout root whose only bound child is a LoadContainer
 * held in lc. The inflate overloads inflate the layout and end in bind, which performs the one
 * lookup and throws a NullPointerException naming lc if it is absent.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;
import com.selbelia.hrplus.common.widget.LoadContainer;

public final class CommonViewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id lc beneath the root; its own behavior lives in the LoadContainer class.
   */
  @NonNull
  public final LoadContainer lc;

  private CommonViewListBinding(@NonNull FrameLayout rootView, @NonNull LoadContainer lc) {
    this.rootView = rootView;
    this.lc = lc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added to it before bind
   * runs.
   */
  @NonNull
  public static CommonViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewListBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    missingId: {
      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CommonViewListBinding((FrameLayout) rootView, lc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
