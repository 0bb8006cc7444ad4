/*
 * Holds typed references to the nine views under the line_marker_view ConstraintLayout root: two
 * LinearLayouts and seven text views. inflate builds the tree and passes it to bind. bind looks up
 * each child by ID in a fixed order and constructs the binding only once every lookup has
 * succeeded, so no field is ever left null. bind can also wrap a tree inflated elsewhere, provided
 * its root is a ConstraintLayout and it contains all nine IDs.
 */
package com.selbelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.R;

public final class LineMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMkEcoLayout;

  @NonNull
  public final LinearLayout llMkExpLayout;

  @NonNull
  public final AppCompatTextView tvMkEcoTitle;

  @NonNull
  public final AppCompatTextView tvMkEcoTitle02;

  @NonNull
  public final AppCompatTextView tvMkEcoValue;

  @NonNull
  public final AppCompatTextView tvMkExpTitle;

  @NonNull
  public final AppCompatTextView tvMkExpTitle02;

  @NonNull
  public final AppCompatTextView tvMkExpValue;

  @NonNull
  public final AppCompatTextView tvMkMatchTime;

  private LineMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMkEcoLayout, @NonNull LinearLayout llMkExpLayout,
      @NonNull AppCompatTextView tvMkEcoTitle, @NonNull AppCompatTextView tvMkEcoTitle02,
      @NonNull AppCompatTextView tvMkEcoValue, @NonNull AppCompatTextView tvMkExpTitle,
      @NonNull AppCompatTextView tvMkExpTitle02, @NonNull AppCompatTextView tvMkExpValue,
      @NonNull AppCompatTextView tvMkMatchTime) {
    this.rootView = rootView;
    this.llMkEcoLayout = llMkEcoLayout;
    this.llMkExpLayout = llMkExpLayout;
    this.tvMkEcoTitle = tvMkEcoTitle;
    this.tvMkEcoTitle02 = tvMkEcoTitle02;
    this.tvMkEcoValue = tvMkEcoValue;
    this.tvMkExpTitle = tvMkExpTitle;
    this.tvMkExpTitle02 = tvMkExpTitle02;
    this.tvMkExpValue = tvMkExpValue;
    this.tvMkMatchTime = tvMkMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. The parent is used only to supply layout params and
    // is joined through addView when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.line_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMarkerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and stop at the first null. Only one missing view is
    // reported even when several are absent, which is why id is reassigned before each lookup.
    missingId: {
      id = R.id.llMkEcoLayout;
      LinearLayout llMkEcoLayout = rootView.findViewById(id);
      if (llMkEcoLayout == null) {
        break missingId;
      }

      id = R.id.llMkExpLayout;
      LinearLayout llMkExpLayout = rootView.findViewById(id);
      if (llMkExpLayout == null) {
        break missingId;
      }

      id = R.id.tvMkEcoTitle;
      AppCompatTextView tvMkEcoTitle = rootView.findViewById(id);
      if (tvMkEcoTitle == null) {
        break missingId;
      }

      id = R.id.tvMkEcoTitle02;
      AppCompatTextView tvMkEcoTitle02 = rootView.findViewById(id);
      if (tvMkEcoTitle02 == null) {
        break missingId;
      }

      id = R.id.tvMkEcoValue;
      AppCompatTextView tvMkEcoValue = rootView.findViewById(id);
      if (tvMkEcoValue == null) {
        break missingId;
      }

      id = R.id.tvMkExpTitle;
      AppCompatTextView tvMkExpTitle = rootView.findViewById(id);
      if (tvMkExpTitle == null) {
        break missingId;
      }

      id = R.id.tvMkExpTitle02;
      AppCompatTextView tvMkExpTitle02 = rootView.findViewById(id);
      if (tvMkExpTitle02 == null) {
        break missingId;
      }

      id = R.id.tvMkExpValue;
      AppCompatTextView tvMkExpValue = rootView.findViewById(id);
      if (tvMkExpValue == null) {
        break missingId;
      }

      id = R.id.tvMkMatchTime;
      AppCompatTextView tvMkMatchTime = rootView.findViewById(id);
      if (tvMkMatchTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, even after all nine lookups have passed.
      return new LineMarkerViewBinding((ConstraintLayout) rootView, llMkEcoLayout, llMkExpLayout,
          tvMkEcoTitle, tvMkEcoTitle02, tvMkEcoValue, tvMkExpTitle, tvMkExpTitle02, tvMkExpValue,
          tvMkMatchTime);
    }
    // Example: if tvMkEcoValue is absent but the four views before it are found, id still holds
    // R.id.tvMkEcoValue at the break. The exception message then ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
