/*
 * Holds typed references to nine child views of the activity_main layout plus its ConstraintLayout
 * root. These are a nested ConstraintLayout, a Button, a FrameLayout, two LinearLayouts, two
 * images and two text views. The inflate overloads end in bind, which checks all nine ids before
 * constructing, so no field of a built binding is null.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomTabLayout;

  /**
   * Typed as the platform Button rather than an AppCompat class, and its lookup in bind casts to
   * that type.
   */
  @NonNull
  public final Button btnEnvironment;

  @NonNull
  public final FrameLayout flContentLayout;

  @NonNull
  public final AppCompatImageView ivTabHome;

  @NonNull
  public final AppCompatImageView ivTabMine;

  @NonNull
  public final LinearLayout llHomeLayout;

  @NonNull
  public final LinearLayout llMineLayout;

  @NonNull
  public final AppCompatTextView tvTabHomeText;

  @NonNull
  public final AppCompatTextView tvTabMineText;

  /**
   * Private; bind is the only caller and passes views already checked for null, in lookup order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomTabLayout, @NonNull Button btnEnvironment,
      @NonNull FrameLayout flContentLayout, @NonNull AppCompatImageView ivTabHome,
      @NonNull AppCompatImageView ivTabMine, @NonNull LinearLayout llHomeLayout,
      @NonNull LinearLayout llMineLayout, @NonNull AppCompatTextView tvTabHomeText,
      @NonNull AppCompatTextView tvTabMineText) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.btnEnvironment = btnEnvironment;
    this.flContentLayout = flContentLayout;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.llHomeLayout = llHomeLayout;
    this.llMineLayout = llMineLayout;
    this.tvTabHomeText = tvTabHomeText;
    this.tvTabMineText = tvTabMineText;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout and returns the view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater ignores layout_ attributes on the root element.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root. When attachToParent
    // is true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose subtree holds all nine ids. A matching id on the
   * wrong widget class throws ClassCastException from the implicit cast of the lookup.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on a break id names the first view not
    // found. Example: a layout missing ivTabMine binds the first four views, sets id to
    // R.id.ivTabMine, skips the last four lookups and throws naming that id.
    missingId: {
      id = R.id.bottomTabLayout;
      ConstraintLayout bottomTabLayout = rootView.findViewById(id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.btnEnvironment;
      Button btnEnvironment = rootView.findViewById(id);
      if (btnEnvironment == null) {
        break missingId;
      }

      id = R.id.flContentLayout;
      FrameLayout flContentLayout = rootView.findViewById(id);
      if (flContentLayout == null) {
        break missingId;
      }

      id = R.id.ivTabHome;
      AppCompatImageView ivTabHome = rootView.findViewById(id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.ivTabMine;
      AppCompatImageView ivTabMine = rootView.findViewById(id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.llHomeLayout;
      LinearLayout llHomeLayout = rootView.findViewById(id);
      if (llHomeLayout == null) {
        break missingId;
      }

      id = R.id.llMineLayout;
      LinearLayout llMineLayout = rootView.findViewById(id);
      if (llMineLayout == null) {
        break missingId;
      }

      id = R.id.tvTabHomeText;
      AppCompatTextView tvTabHomeText = rootView.findViewById(id);
      if (tvTabHomeText == null) {
        break missingId;
      }

      id = R.id.tvTabMineText;
      AppCompatTextView tvTabMineText = rootView.findViewById(id);
      if (tvTabMineText == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabLayout, btnEnvironment,
          flContentLayout, ivTabHome, ivTabMine, llHomeLayout, llMineLayout, tvTabHomeText,
          tvTabMineText);
    }
    // getResourceName expands the id into its package:type/entry name, so the message shows which
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
