/*
 * Binds the to-do item layout: four TextViews and two plain Views under a ConstraintLayout root.
 * inflate always builds the layout detached, adds it to the parent only when asked, and hands the
 * root to bind. bind finds each of the six children in order and throws NullPointerException
 * naming the first absent id.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View type, so any class with this id passes the lookup; the same holds for vLine.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  /**
   * Private, so only bind can build an instance, after all six lookups have returned non-null.
   */
  private ItemTodoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvSys, @NonNull TextView tvTime,
      @NonNull View vBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSys = tvSys;
    this.tvTime = tvTime;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned view is the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids; the shared id variable records the first failed
   * lookup for the message.
   */
  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException once
      // every child has been found.
      return new ItemTodoBinding((ConstraintLayout) rootView, tvContent, tvName, tvSys, tvTime, vBg,
          vLine);
    }
    // Reached only by a break. Converts the failing id to its resource name, throwing
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
