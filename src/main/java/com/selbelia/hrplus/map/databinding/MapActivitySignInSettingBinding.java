/*
 * Gathers the views of the map_activity_sign_in_setting layout, including a MultiStateContainer
 * and a TitleBar, into typed final fields. Either inflate overload builds the layout and hands its
 * root to bind, which resolves thirteen ids in declaration order and constructs the object only if
 * none is missing. getRoot exposes the top ConstraintLayout for the caller to display.
 */
package com.selbelia.hrplus.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.map.R;
import com.zy.multistatepage.MultiStateContainer;

public final class MapActivitySignInSettingBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind's cast requires the layout to start with a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other public fields are final and set once from bind. They always point into the
   * hierarchy bind was given and are never null.
   */
  @NonNull
  public final ImageView ivInAuto;

  @NonNull
  public final ImageView ivInRemind;

  @NonNull
  public final ImageView ivOutAuto;

  @NonNull
  public final ImageView ivOutRemind;

  @NonNull
  public final LinearLayoutCompat llInRemind;

  @NonNull
  public final LinearLayoutCompat llInRemindOption;

  @NonNull
  public final LinearLayoutCompat llOutRemind;

  @NonNull
  public final LinearLayoutCompat llOutRemindOption;

  /**
   * Stored like the rest; this object calls nothing on the container, leaving its use to the code
   * that holds the binding.
   */
  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvInRemindTime;

  @NonNull
  public final TextView tvOutRemindTime;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so construction goes only through bind after every view is found; it assigns
   * references without checks.
   */
  private MapActivitySignInSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInAuto, @NonNull ImageView ivInRemind, @NonNull ImageView ivOutAuto,
      @NonNull ImageView ivOutRemind, @NonNull LinearLayoutCompat llInRemind,
      @NonNull LinearLayoutCompat llInRemindOption, @NonNull LinearLayoutCompat llOutRemind,
      @NonNull LinearLayoutCompat llOutRemindOption, @NonNull MultiStateContainer msc,
      @NonNull TitleBar tbTitle, @NonNull TextView tvInRemindTime,
      @NonNull TextView tvOutRemindTime, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivInAuto = ivInAuto;
    this.ivInRemind = ivInRemind;
    this.ivOutAuto = ivOutAuto;
    this.ivOutRemind = ivOutRemind;
    this.llInRemind = llInRemind;
    this.llInRemindOption = llInRemindOption;
    this.llOutRemind = llOutRemind;
    this.llOutRemindOption = llOutRemindOption;
    this.msc = msc;
    this.tbTitle = tbTitle;
    this.tvInRemindTime = tvInRemindTime;
    this.tvOutRemindTime = tvOutRemindTime;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
   * window or container.
   */
  @NonNull
  public static MapActivitySignInSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivitySignInSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps adding under this method's control, while a non-null
    // parent still provides layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.map_activity_sign_in_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first missing id in order: for instance, without ll_out_remind the message names
   * ll_out_remind, and the remaining six lookups never run.
   */
  @NonNull
  public static MapActivitySignInSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this labeled block skips the return and carries the failing id in id to the
    // exception code after it.
    missingId: {
      id = R.id.iv_in_auto;
      // findChildViewById searches only under rootView and returns null when no view matches; a
      // match of the wrong class throws ClassCastException at this assignment instead.
      ImageView ivInAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivInAuto == null) {
        break missingId;
      }

      id = R.id.iv_in_remind;
      ImageView ivInRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivInRemind == null) {
        break missingId;
      }

      id = R.id.iv_out_auto;
      ImageView ivOutAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivOutAuto == null) {
        break missingId;
      }

      id = R.id.iv_out_remind;
      ImageView ivOutRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivOutRemind == null) {
        break missingId;
      }

      id = R.id.ll_in_remind;
      LinearLayoutCompat llInRemind = ViewBindings.findChildViewById(rootView, id);
      if (llInRemind == null) {
        break missingId;
      }

      id = R.id.ll_in_remind_option;
      LinearLayoutCompat llInRemindOption = ViewBindings.findChildViewById(rootView, id);
      if (llInRemindOption == null) {
        break missingId;
      }

      id = R.id.ll_out_remind;
      LinearLayoutCompat llOutRemind = ViewBindings.findChildViewById(rootView, id);
      if (llOutRemind == null) {
        break missingId;
      }

      id = R.id.ll_out_remind_option;
      LinearLayoutCompat llOutRemindOption = ViewBindings.findChildViewById(rootView, id);
      if (llOutRemindOption == null) {
        break missingId;
      }

      id = R.id.msc;
      MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_remind_time;
      TextView tvInRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_out_remind_time;
      TextView tvOutRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; rootView is cast here, so a root of another
      // class throws ClassCastException.
      return new MapActivitySignInSettingBinding((ConstraintLayout) rootView, ivInAuto, ivInRemind,
          ivOutAuto, ivOutRemind, llInRemind, llInRemindOption, llOutRemind, llOutRemindOption, msc,
          tbTitle, tvInRemindTime, tvOutRemindTime, tvRule);
    }
    // The id is turned into its package:type/entry resource name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
