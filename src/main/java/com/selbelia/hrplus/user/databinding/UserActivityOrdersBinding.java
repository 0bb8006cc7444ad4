/*
 * Holds the views of the orders screen layout as typed, non-null fields: a TabLayout, a TitleBar
 * and a ViewPager2 under a ConstraintLayout root. Either inflate overload builds the view tree and
 * hands it to bind, and bind can also be called on a tree inflated elsewhere. bind looks each
 * child up in a fixed order and constructs the object only when all three are found; otherwise it
 * throws, naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.user.R;

public final class UserActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private UserActivityOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tablayout, @NonNull TitleBar tbTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.tbTitle = tbTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityOrdersBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new UserActivityOrdersBinding((ConstraintLayout) rootView, tablayout, tbTitle,
          viewpager);
    }
    // Reached only through a break, so id holds the first lookup that failed. If the tab layout is
    // found but tb_title is not, the message names tb_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
