/*
 * Gives typed access to the views of the map_fragment_check_in layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * thirty-two named children beneath that root and passes them, with the root, to the private
 * constructor, so every public field refers to a view in the same tree. A binding exists only once
 * every child has been found, so no field is null afterwards. The class only holds references: it
 * attaches no listeners and changes no view state.
 */
package com.selbelia.hrplus.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.map.R;
import com.selbelia.hrplus.map.widget.InterceptLayout;
import com.zy.multistatepage.MultiStateContainer;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class MapFragmentCheckInBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRest;

  /**
   * This is a ConstraintLayout Group, which draws nothing itself. Changing its visibility applies
   * to the views it references.
   */
  @NonNull
  public final Group gUserInfo;

  /**
   * glLeft, glRight and glTop are Guidelines, which are never drawn. Holding them lets callers
   * read or move the constraint positions they define.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final HorizontalScrollView hsv;

  /**
   * ilCards, ilIntercept and ilSubmit share one type but come from the distinct IDs il_cards,
   * il_intercept and il_submit.
   */
  @NonNull
  public final InterceptLayout ilCards;

  @NonNull
  public final InterceptLayout ilIntercept;

  @NonNull
  public final InterceptLayout ilSubmit;

  @NonNull
  public final ImageView ivAddressState;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final LinearLayoutCompat llBtnSubmit;

  @NonNull
  public final LinearLayoutCompat llCard;

  /**
   * Only a reference to the map view is stored. Nothing here starts, stops or configures the map,
   * so the code that owns this binding decides how the map is driven.
   */
  @NonNull
  public final TextureMapView map;

  /**
   * ml is a MotionLayout, so its animated transitions are run through this field rather than
   * through the binding.
   */
  @NonNull
  public final MotionLayout ml;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final ShadowLayout slBgBottom;

  @NonNull
  public final ShadowLayout slBgUserInfo;

  @NonNull
  public final ShadowLayout slBtnSubmit;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressFlag;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final View vHandle;

  @NonNull
  public final View vMapMask;

  /**
   * The constructor is private, so bind is the only way to build a binding. bind has already
   * checked every argument against null before calling it.
   */
  private MapFragmentCheckInBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRest,
      @NonNull Group gUserInfo, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull HorizontalScrollView hsv,
      @NonNull InterceptLayout ilCards, @NonNull InterceptLayout ilIntercept,
      @NonNull InterceptLayout ilSubmit, @NonNull ImageView ivAddressState,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivRadar,
      @NonNull LinearLayoutCompat llBtnSubmit, @NonNull LinearLayoutCompat llCard,
      @NonNull TextureMapView map, @NonNull MotionLayout ml, @NonNull MultiStateContainer msc,
      @NonNull ShadowLayout slBgBottom, @NonNull ShadowLayout slBgUserInfo,
      @NonNull ShadowLayout slBtnSubmit, @NonNull TitleBar tbTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressFlag, @NonNull TextView tvInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvRest, @NonNull TextView tvStatistics,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitTime, @NonNull View vHandle,
      @NonNull View vMapMask) {
    this.rootView = rootView;
    this.flRest = flRest;
    this.gUserInfo = gUserInfo;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.hsv = hsv;
    this.ilCards = ilCards;
    this.ilIntercept = ilIntercept;
    this.ilSubmit = ilSubmit;
    this.ivAddressState = ivAddressState;
    this.ivHead = ivHead;
    this.ivRadar = ivRadar;
    this.llBtnSubmit = llBtnSubmit;
    this.llCard = llCard;
    this.map = map;
    this.ml = ml;
    this.msc = msc;
    this.slBgBottom = slBgBottom;
    this.slBgUserInfo = slBgUserInfo;
    this.slBtnSubmit = slBtnSubmit;
    this.tbTitle = tbTitle;
    this.tvAddress = tvAddress;
    this.tvAddressFlag = tvAddressFlag;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRest = tvRest;
    this.tvStatistics = tvStatistics;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTime = tvSubmitTime;
    this.vHandle = vHandle;
    this.vMapMask = vMapMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was given to bind. After inflate with attachToParent true, this
    // view is already a child of that parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent.
   * The view also stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static MapFragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it only supplies LayoutParams during inflation; attaching is done
   * afterwards by hand. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static MapFragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_check_in, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so the root is already in parent even if bind then
      // throws for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view built from this layout, whether it was inflated here or elsewhere. Children
   * are searched for beneath rootView, and rootView itself must be a FrameLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static MapFragmentCheckInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its ID can be reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID whose lookup failed.
    missingId: {
      // The checks run in field order, so when several views are missing only the first is
      // reported. For example, with both tv_name and v_handle absent, the lookups pass up to
      // tv_name, stop there, and the message names tv_name.
      id = R.id.fl_rest;
      FrameLayout flRest = ViewBindings.findChildViewById(rootView, id);
      if (flRest == null) {
        break missingId;
      }

      id = R.id.g_user_info;
      Group gUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (gUserInfo == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.il_cards;
      InterceptLayout ilCards = ViewBindings.findChildViewById(rootView, id);
      if (ilCards == null) {
        break missingId;
      }

      id = R.id.il_intercept;
      InterceptLayout ilIntercept = ViewBindings.findChildViewById(rootView, id);
      if (ilIntercept == null) {
        break missingId;
      }

      id = R.id.il_submit;
      InterceptLayout ilSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ilSubmit == null) {
        break missingId;
      }

      id = R.id.iv_address_state;
      ImageView ivAddressState = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressState == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_radar;
      ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.ll_btn_submit;
      LinearLayoutCompat llBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayoutCompat llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      // The map child is found like any other view; finding it does not create or start the map.
      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.ml;
      MotionLayout ml = ViewBindings.findChildViewById(rootView, id);
      if (ml == null) {
        break missingId;
      }

      id = R.id.msc;
      MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.sl_bg_bottom;
      ShadowLayout slBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (slBgBottom == null) {
        break missingId;
      }

      id = R.id.sl_bg_user_info;
      ShadowLayout slBgUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (slBgUserInfo == null) {
        break missingId;
      }

      id = R.id.sl_btn_submit;
      ShadowLayout slBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (slBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_flag;
      TextView tvAddressFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFlag == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.v_handle;
      View vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      id = R.id.v_map_mask;
      View vMapMask = ViewBindings.findChildViewById(rootView, id);
      if (vMapMask == null) {
        break missingId;
      }

      // This line is reached only when all thirty-two lookups have returned a view. The
      // FrameLayout cast is the one check not made above.
      return new MapFragmentCheckInBinding((FrameLayout) rootView, flRest, gUserInfo, glLeft,
          glRight, glTop, hsv, ilCards, ilIntercept, ilSubmit, ivAddressState, ivHead, ivRadar,
          llBtnSubmit, llCard, map, ml, msc, slBgBottom, slBgUserInfo, slBtnSubmit, tbTitle,
          tvAddress, tvAddressFlag, tvInfo, tvLocation, tvName, tvRest, tvStatistics, tvSubmit,
          tvSubmitTime, vHandle, vMapMask);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // If the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, matching the null lookup that
    // triggered it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
