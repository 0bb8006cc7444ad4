/*
 * Gives typed access to the eight named children of the map_fragment_date_select layout, whose
 * root is a ConstraintLayout. Either inflate overload builds the tree and passes it to bind. bind
 * finds each child beneath the root and hands them to the private constructor, or throws
 * NullPointerException naming the first ID it could not find. The binding holds two LoopViews
 * beside TextViews and LinearLayoutCompat rows, but fills in no items and sets no selection or
 * text.
 */
package com.selbelia.hrplus.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.map.R;
import com.weigan.loopview.LoopView;

public final class MapFragmentDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final LinearLayoutCompat llWeek;

  /**
   * lvHour and lvMinute are LoopViews from a third-party picker library. Their items and selected
   * positions are left entirely to callers.
   */
  @NonNull
  public final LoopView lvHour;

  @NonNull
  public final LoopView lvMinute;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so bind is the only way in, and every argument has already been
   * checked against null.
   */
  private MapFragmentDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTime, @NonNull LinearLayoutCompat llWeek,
      @NonNull LoopView lvHour, @NonNull LoopView lvMinute, @NonNull TitleBar tbTitle,
      @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull View vLine) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.llWeek = llWeek;
    this.lvHour = lvHour;
    this.lvMinute = lvMinute;
    this.tbTitle = tbTitle;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies LayoutParams here. Passing attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.map_fragment_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentDateSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    // Lookups go in field order, so with both ll_week and v_line missing the message names
    // ll_week, the earlier of the two.
    missingId: {
      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayoutCompat llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.lv_hour;
      LoopView lvHour = ViewBindings.findChildViewById(rootView, id);
      if (lvHour == null) {
        break missingId;
      }

      id = R.id.lv_minute;
      LoopView lvMinute = ViewBindings.findChildViewById(rootView, id);
      if (lvMinute == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups found a view. rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new MapFragmentDateSelectBinding((ConstraintLayout) rootView, llTime, llWeek, lvHour,
          lvMinute, tbTitle, tvTime, tvWeek, vLine);
    }
    // Turns the failed ID into its resource name for the message. An ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
