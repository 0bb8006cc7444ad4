/*
 * Gives typed access to the ConstraintLayout root of R.layout.common_dialog_hint: a title, a
 * content text, left and right text views, a Barrier, and two plain Views named as horizontal and
 * vertical lines. inflate builds the tree and passes it to bind. bind checks the seven children in
 * declaration order and either creates the holder or throws, naming the first child it could not
 * find.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonDialogHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id b_line must be a Barrier or a subclass of it, or the assignment in bind
   * fails.
   */
  @NonNull
  public final Barrier bLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget with this id binds, and no subclass methods are reachable
   * through this field.
   */
  @NonNull
  public final View vLineH;

  @NonNull
  public final View vLineV;

  private CommonDialogHintBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bLine,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View vLineH, @NonNull View vLineV) {
    this.rootView = rootView;
    this.bLine = bLine;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vLineH = vLineH;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens on the next lines, so
    // bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.common_dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_line;
      Barrier bLine = ViewBindings.findChildViewById(rootView, id);
      if (bLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Plain View lookups go through the same null check, so a layout without v_line_h fails the
      // whole bind, just as a missing text view would.
      id = R.id.v_line_h;
      View vLineH = ViewBindings.findChildViewById(rootView, id);
      if (vLineH == null) {
        break missingId;
      }

      id = R.id.v_line_v;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      return new CommonDialogHintBinding((ConstraintLayout) rootView, bLine, tvContent, tvLeft,
          tvRight, tvTitle, vLineH, vLineV);
    }
    // Runs only after a break, and id still holds the last id tried; for example, it is
    // R.id.tv_left when the content view exists but the left text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
