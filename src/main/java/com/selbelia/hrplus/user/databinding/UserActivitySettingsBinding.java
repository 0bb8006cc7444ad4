/*
 * Binds the settings screen layout, whose LinearLayout root holds ten required children: four
 * TextViews, two ImageViews, a Row, a TitleBar, a plain View and a RelativeLayout. The inflate
 * overloads create the tree and always finish in bind, the single place that resolves the
 * children. bind checks them one by one, in the order the constructor takes them, and stops at the
 * first absent id, so an instance exists only with every field set. A layout edit that drops or
 * renames one of these ids surfaces as an exception the first time this screen is bound.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.Row;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.user.R;

public final class UserActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView pozArrow;

  @NonNull
  public final Row rInternational;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvIncomingTel;

  /**
   * Typed as plain View, so any view class the layout uses for this id binds here.
   */
  @NonNull
  public final View vLineInternational;

  @NonNull
  public final RelativeLayout vgClearCache;

  /**
   * The argument order matches the lookup order in bind. Because several parameters share a type,
   * swapping two of them would still compile and would bind the wrong view.
   */
  private UserActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginOut, @NonNull ImageView ivSwitch, @NonNull ImageView pozArrow,
      @NonNull Row rInternational, @NonNull TitleBar tbTitle, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCacheSize, @NonNull TextView tvIncomingTel,
      @NonNull View vLineInternational, @NonNull RelativeLayout vgClearCache) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.ivSwitch = ivSwitch;
    this.pozArrow = pozArrow;
    this.rInternational = rInternational;
    this.tbTitle = tbTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvCacheSize = tvCacheSize;
    this.tvIncomingTel = tvIncomingTel;
    this.vLineInternational = vLineInternational;
    this.vgClearCache = vgClearCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The root is attached by the explicit addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_login_out;
      TextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.poz_arrow;
      ImageView pozArrow = ViewBindings.findChildViewById(rootView, id);
      if (pozArrow == null) {
        break missingId;
      }

      id = R.id.r_international;
      Row rInternational = ViewBindings.findChildViewById(rootView, id);
      if (rInternational == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_incoming_tel;
      TextView tvIncomingTel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingTel == null) {
        break missingId;
      }

      id = R.id.v_line_international;
      View vLineInternational = ViewBindings.findChildViewById(rootView, id);
      if (vLineInternational == null) {
        break missingId;
      }

      id = R.id.vg_clear_cache;
      RelativeLayout vgClearCache = ViewBindings.findChildViewById(rootView, id);
      if (vgClearCache == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout as in the other bindings here. A
      // layout whose top element changes type breaks at this cast.
      return new UserActivitySettingsBinding((LinearLayout) rootView, btnLoginOut, ivSwitch,
          pozArrow, rInternational, tbTitle, tvAboutUs, tvCacheSize, tvIncomingTel,
          vLineInternational, vgClearCache);
    }
    // For example, if btn_login_out and tv_cache_size were both absent, only btn_login_out is
    // reported, because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
