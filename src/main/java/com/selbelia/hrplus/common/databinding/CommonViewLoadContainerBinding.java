/*
 * Wraps a load-container layout whose root is a MultiStateContainer holding a SmartRefreshLayout
 * and a RecyclerView. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only if asked, and pass the root to bind. bind casts the root, looks up refresh and
 * then rv by ID, and either builds the binding or throws an exception naming the first ID it could
 * not find.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class CommonViewLoadContainerBinding implements ViewBinding {
  @NonNull
  private final MultiStateContainer rootView;

  /**
   * This is the same object as rootView. bind casts the root first, so a root of any other type
   * fails with ClassCastException before any child lookup.
   */
  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private CommonViewLoadContainerBinding(@NonNull MultiStateContainer rootView,
      @NonNull MultiStateContainer msc, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.msc = msc;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public MultiStateContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewLoadContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewLoadContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_load_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewLoadContainerBinding bind(@NonNull View rootView) {
    MultiStateContainer msc = (MultiStateContainer) rootView;

    int id;
    // id is reassigned before each lookup, so if refresh is found but rv is not, the exception
    // message carries the resource name of R.id.rv.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new CommonViewLoadContainerBinding((MultiStateContainer) rootView, msc, refresh, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
