/*
 * Wraps the circle_activity_topic_square layout, which has a ConstraintLayout root with two
 * required views: a LoadContainer and a TitleBar. inflate builds the tree, and bind finds both
 * views by id. bind throws, naming the missing id, if either view is absent.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CircleActivityTopicSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after a successful lookup, so it is never null.
   */
  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final TitleBar tbTitle;

  private CircleActivityTopicSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadContainer lc, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.lc = lc;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's root and not the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.circle_activity_topic_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static CircleActivityTopicSquareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // lc is checked before tb_title, so if both are missing the error reports lc.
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

      return new CircleActivityTopicSquareBinding((ConstraintLayout) rootView, lc, tbTitle);
    }
    // The numeric id is resolved to its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
