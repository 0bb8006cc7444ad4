/*
 * Binds the circle_view_personal_tab layout, a ConstraintLayout holding the TextViews tvCount and
 * tvLabel, to typed fields. inflate creates the layout, either detached or added to a parent, and
 * passes its root to bind. bind resolves both children by id and throws NullPointerException
 * naming the first one that is missing.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;

public final class CircleViewPersonalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  private CircleViewPersonalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewPersonalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes yield no LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewPersonalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_view_personal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewPersonalTabBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // id is set before each lookup, so breaking out leaves it at the absent child's id; tv_count
    // is checked first, so when both children are missing only tv_count is reported.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new CircleViewPersonalTabBinding((ConstraintLayout) rootView, tvCount, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
