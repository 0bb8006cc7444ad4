/*
 * Binds the activity_todo layout: inflate creates the view tree, and bind looks up four child
 * views by id under the root, among them a LoadContainer and a TitleBar. bind keeps them as final
 * fields alongside the ConstraintLayout root. The lookups run in a fixed order, and the first one
 * that returns null stops the chain so the exception names that id. Instances come only from
 * inflate or bind, since the constructor is private.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.home.R;

public final class ActivityTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final View vTopBg;

  private ActivityTodoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull LoadContainer lc, @NonNull TitleBar tbTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lc = lc;
    this.tbTitle = tbTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block acts as an early exit: each break jumps past the constructor call to the
    // error path, with id still holding the resource id of the failed lookup. For example, if
    // iv_bg is found but lc is not, id equals R.id.lc and the message reports that name.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityTodoBinding((ConstraintLayout) rootView, ivBg, lc, tbTitle, vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
