/*
 * Wraps the common_view_list_title layout, a LinearLayoutCompat root holding a LoadContainer and a
 * TitleBar in final fields. Both inflate overloads end in bind, which looks up lc and then
 * tb_title and builds the binding only if both are found; otherwise it throws a
 * NullPointerException with the first missing resource name.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;
import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CommonViewListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final TitleBar tbTitle;

  private CommonViewListTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadContainer lc, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.lc = lc;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets the root's layout params; attaching happens on the next
    // lines so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.common_view_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewListTitleBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    // lc is checked first, so a root lacking both views reports lc; tb_title is reached only when
    // lc exists.
    missingId: {
      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws a ClassCastException here rather than the
      // missing-view exception.
      return new CommonViewListTitleBinding((LinearLayoutCompat) rootView, lc, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
