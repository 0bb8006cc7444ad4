/*
 * Wraps the common_empty_layout tree, a LinearLayout root holding an icon and a text view, in
 * typed fields. inflate creates the tree and hands it to bind. bind checks that both children
 * exist and only then builds the instance. The field lin and getRoot both refer to the root
 * itself.
 */
package com.selbelia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.R;

public final class CommonEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final AppCompatTextView tvEmptyContent;

  private CommonEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEmptyIcon, @NonNull LinearLayout lin,
      @NonNull AppCompatTextView tvEmptyContent) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.lin = lin;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the view is added by hand only when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivEmptyIcon;
      AppCompatImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // lin is the root cast to LinearLayout, not a lookup, so it can never be missing and needs
      // no id step. It is the same object that getRoot returns.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tvEmptyContent;
      AppCompatTextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new CommonEmptyLayoutBinding((LinearLayout) rootView, ivEmptyIcon, lin,
          tvEmptyContent);
    }
    // Reached only through a break, with id holding the ID that failed. For example, a tree
    // without tvEmptyContent reports that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
