/*
 * Gives typed access to the views of the base_loading_layout resource. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id, in field
 * order, and either returns the binding or throws naming the first id it could not find. The root
 * LinearLayout also serves as the loadingLl field.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selbelia.base.R;

public final class BaseLoadingLayoutBinding implements ViewBinding {
  /**
   * Same object as loadingLl, since bind passes the root view in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoadView;

  @NonNull
  public final LottieAnimationView lavAnimaView;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final AppCompatImageView pbLoadView;

  @NonNull
  public final AppCompatTextView tvLoadText;

  @NonNull
  public final AppCompatTextView tvLoadText02;

  private BaseLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLoadView, @NonNull LottieAnimationView lavAnimaView,
      @NonNull LinearLayout loadingLl, @NonNull AppCompatImageView pbLoadView,
      @NonNull AppCompatTextView tvLoadText, @NonNull AppCompatTextView tvLoadText02) {
    this.rootView = rootView;
    this.ivLoadView = ivLoadView;
    this.lavAnimaView = lavAnimaView;
    this.loadingLl = loadingLl;
    this.pbLoadView = pbLoadView;
    this.tvLoadText = tvLoadText;
    this.tvLoadText02 = tvLoadText02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches and a given parent only
    // supplies layout params; the attach happens just below, which means passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.ivLoadView;
      AppCompatImageView ivLoadView = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadView == null) {
        break missingId;
      }

      id = R.id.lavAnimaView;
      LottieAnimationView lavAnimaView = ViewBindings.findChildViewById(rootView, id);
      if (lavAnimaView == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast instead of searched for among the children;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout loadingLl = (LinearLayout) rootView;

      id = R.id.pbLoadView;
      AppCompatImageView pbLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadView == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      AppCompatTextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      id = R.id.tvLoadText02;
      AppCompatTextView tvLoadText02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText02 == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new BaseLoadingLayoutBinding((LinearLayout) rootView, ivLoadView, lavAnimaView,
          loadingLl, pbLoadView, tvLoadText, tvLoadText02);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/tvLoadText
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
