/*
 * Wraps the circle_activity_moments_search layout, giving typed access to its nine required views:
 * a search field, a history area and a title bar. Both inflate overloads inflate the layout
 * resource and pass its root to bind. bind finds each view by id, in a fixed order, and throws on
 * the first one that is absent. Instances are only built after all nine are found, so every public
 * field is non-null.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CircleActivityMomentsSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * FlexboxLayout wraps its children onto new lines when a row fills, which fits a variable number
   * of history entries.
   */
  @NonNull
  public final FlexboxLayout flHistory;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together, so one
   * call can show or hide the whole history section.
   */
  @NonNull
  public final Group gSearchHistory;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private CircleActivityMomentsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flContainer, @NonNull FlexboxLayout flHistory,
      @NonNull Group gSearchHistory, @NonNull ImageView ivClear, @NonNull ImageView ivHistoryClear,
      @NonNull LinearLayout llSearch, @NonNull TitleBar tbTitle,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.flHistory = flHistory;
    this.gSearchHistory = gSearchHistory;
    this.ivClear = ivClear;
    this.ivHistoryClear = ivHistoryClear;
    this.llSearch = llSearch;
    this.tbTitle = tbTitle;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityMomentsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityMomentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's own root rather than the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.circle_activity_moments_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout built from this layout, or the cast before construction
   * throws ClassCastException.
   */
  @NonNull
  public static CircleActivityMomentsSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first null lookup breaks out with id still set to that view's id. For example, a tree
      // missing both iv_clear and ll_search reports iv_clear, because it is checked first.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_history;
      FlexboxLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.g_search_history;
      Group gSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (gSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_history_clear;
      ImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      return new CircleActivityMomentsSearchBinding((ConstraintLayout) rootView, etSearch,
          flContainer, flHistory, gSearchHistory, ivClear, ivHistoryClear, llSearch, tbTitle,
          tvHistoryTitle);
    }
    // The numeric id is converted to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
