/*
 * Binds a layout with a ConstraintLayout root and six required children. These are the fl_history
 * flexbox, two ConstraintLayout Group views, the iv_history_clear image, a LoadContainer named lc
 * and the tv_history_title text. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves the children in a fixed order and returns a holder whose fields
 * never change. The first absent child ends binding with an exception naming its id, so a returned
 * instance never holds a null field.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.home.R;

public final class HomeFragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flHistory;

  @NonNull
  public final Group gSearchHistory;

  @NonNull
  public final Group gSearchResult;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final TextView tvHistoryTitle;

  private HomeFragmentSearchAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flHistory, @NonNull Group gSearchHistory, @NonNull Group gSearchResult,
      @NonNull ImageView ivHistoryClear, @NonNull LoadContainer lc,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.flHistory = flHistory;
    this.gSearchHistory = gSearchHistory;
    this.gSearchResult = gSearchResult;
    this.ivHistoryClear = ivHistoryClear;
    this.lc = lc;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, and the root is added afterwards only if asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSearchAllBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    // id tracks the lookup in progress. For example, if fl_history and g_search_history resolve
    // but g_search_result returns null, the break leaves id at R.id.g_search_result.
    missingId: {
      id = R.id.fl_history;
      FlexboxLayout flHistory = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.g_search_history;
      // Group is a ConstraintLayout helper view. It is found like any other child, and the cast
      // fails with ClassCastException if another type holds the id.
      Group gSearchHistory = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gSearchHistory == null) {
        break missingId;
      }

      id = R.id.g_search_result;
      Group gSearchResult = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gSearchResult == null) {
        break missingId;
      }

      id = R.id.iv_history_clear;
      ImageView ivHistoryClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.lc;
      // The cast throws ClassCastException if the view under R.id.lc is not this module's
      // LoadContainer.
      LoadContainer lc = (LoadContainer) ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The six children are passed in the same order as the constructor parameters.
      return new HomeFragmentSearchAllBinding((ConstraintLayout) rootView, flHistory,
          gSearchHistory, gSearchResult, ivHistoryClear, lc, tvHistoryTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
