/*
 * Inflates the activity_device_list layout and keeps final references to six of its views. Both
 * inflate overloads end in bind, which finds each view by id in declaration order. bind throws as
 * soon as one is absent, naming that id. The root is cast to LinearLayout, kept privately and
 * returned by getRoot.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.ui.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView ctDeviceTitle;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  /**
   * A separate LinearLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llNetFailLayout;

  @NonNull
  public final RecyclerView rcDeviceList;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvNetFailedReload;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private ActivityDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView ctDeviceTitle, @NonNull AppCompatImageView ivErrorIcon,
      @NonNull LinearLayout llNetFailLayout, @NonNull RecyclerView rcDeviceList,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvNetFailedReload) {
    this.rootView = rootView;
    this.ctDeviceTitle = ctDeviceTitle;
    this.ivErrorIcon = ivErrorIcon;
    this.llNetFailLayout = llNetFailLayout;
    this.rcDeviceList = rcDeviceList;
    this.tvErrorText = tvErrorText;
    this.tvNetFailedReload = tvNetFailedReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens below, so bind
    // gets the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tvErrorText is absent but the other views are present, the first four lookups
    // succeed. The fifth sets id to R.id.tvErrorText and breaks before tvNetFailedReload is looked
    // up.
    missingId: {
      id = R.id.ctDeviceTitle;
      CommonTitleView ctDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctDeviceTitle == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.llNetFailLayout;
      LinearLayout llNetFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetFailLayout == null) {
        break missingId;
      }

      id = R.id.rcDeviceList;
      // The result is cast to RecyclerView on assignment, so a view of another class with this id
      // throws ClassCastException instead of taking the missing-view path.
      RecyclerView rcDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rcDeviceList == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      AppCompatTextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvNetFailedReload;
      AppCompatTextView tvNetFailedReload = ViewBindings.findChildViewById(rootView, id);
      if (tvNetFailedReload == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view. The cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityDeviceListBinding((LinearLayout) rootView, ctDeviceTitle, ivErrorIcon,
          llNetFailLayout, rcDeviceList, tvErrorText, tvNetFailedReload);
    }
    // Turns the numeric id left by the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
