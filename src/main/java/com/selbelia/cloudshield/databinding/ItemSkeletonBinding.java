/*
 * Binds the item_skeleton layout: a ConstraintLayout root and seven plain View children. The
 * inflate overloads create the tree and pass it to bind. bind looks the seven children up in
 * ascending order and stops at the first one it cannot find. Only when all seven exist does it
 * cast the root and build the immutable holder.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These children are typed only as View, so the holder gives callers nothing beyond View methods
   * for them. The resource ids use underscore names such as view_sk01, while the fields use camel
   * case.
   */
  @NonNull
  public final View viewSk01;

  @NonNull
  public final View viewSk02;

  @NonNull
  public final View viewSk03;

  @NonNull
  public final View viewSk04;

  @NonNull
  public final View viewSk05;

  @NonNull
  public final View viewSk06;

  @NonNull
  public final View viewSk07;

  private ItemSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View viewSk01,
      @NonNull View viewSk02, @NonNull View viewSk03, @NonNull View viewSk04,
      @NonNull View viewSk05, @NonNull View viewSk06, @NonNull View viewSk07) {
    this.rootView = rootView;
    this.viewSk01 = viewSk01;
    this.viewSk02 = viewSk02;
    this.viewSk03 = viewSk03;
    this.viewSk04 = viewSk04;
    this.viewSk05 = viewSk05;
    this.viewSk06 = viewSk06;
    this.viewSk07 = viewSk07;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonBinding bind(@NonNull View rootView) {
    // Lookups run from view_sk01 to view_sk07. For example, if view_sk05 is absent, the first four
    // succeed, the fifth check breaks with id set to R.id.view_sk05, and the sixth and seventh are
    // never searched.
    int id;
    missingId: {
      id = R.id.view_sk01;
      View viewSk01 = rootView.findViewById(id);
      if (viewSk01 == null) {
        break missingId;
      }

      id = R.id.view_sk02;
      View viewSk02 = rootView.findViewById(id);
      if (viewSk02 == null) {
        break missingId;
      }

      id = R.id.view_sk03;
      View viewSk03 = rootView.findViewById(id);
      if (viewSk03 == null) {
        break missingId;
      }

      id = R.id.view_sk04;
      View viewSk04 = rootView.findViewById(id);
      if (viewSk04 == null) {
        break missingId;
      }

      id = R.id.view_sk05;
      View viewSk05 = rootView.findViewById(id);
      if (viewSk05 == null) {
        break missingId;
      }

      id = R.id.view_sk06;
      View viewSk06 = rootView.findViewById(id);
      if (viewSk06 == null) {
        break missingId;
      }

      id = R.id.view_sk07;
      View viewSk07 = rootView.findViewById(id);
      if (viewSk07 == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type surfaces only
      // once all seven ids resolve.
      return new ItemSkeletonBinding((ConstraintLayout) rootView, viewSk01, viewSk02, viewSk03,
          viewSk04, viewSk05, viewSk06, viewSk07);
    }
    // Reached only by a break, with id naming the first child that findViewById returned null for.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
