/*
 * Collects the views of the map_activity_out_sign layout, among them a map view, a note field and
 * a title bar, into typed final fields on one object. The inflate overloads create that layout and
 * pass its root to bind, which checks eighteen ids one after another and builds the instance only
 * when all are found. getRoot returns the top ConstraintLayout, which is what a caller shows or
 * attaches.
 */
package com.selbelia.hrplus.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.map.R;

public final class MapActivityOutSignBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the root to this type, so the layout must have a
   * ConstraintLayout at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayoutCompat llImgs;

  /**
   * Only stored here; this object forwards no calls to the map view, so anything it needs after
   * creation is up to the code holding the binding.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Space vFlag;

  /**
   * Declared as plain View, so any view class carrying the v_line1 id satisfies this field, unlike
   * the typed fields above.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, reached only from bind after all eighteen lookups succeed; it copies references and
   * checks nothing.
   */
  private MapActivityOutSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText etNote, @NonNull Guideline gLeft,
      @NonNull Guideline gRight, @NonNull ImageView ivAddress, @NonNull ImageView ivCamera,
      @NonNull LinearLayoutCompat llImgs, @NonNull TextureMapView map, @NonNull TitleBar tbTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvFlag, @NonNull TextView tvNote,
      @NonNull TextView tvPic, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull Space vFlag, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.etNote = etNote;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.ivAddress = ivAddress;
    this.ivCamera = ivCamera;
    this.llImgs = llImgs;
    this.map = map;
    this.tbTitle = tbTitle;
    this.tvAddress = tvAddress;
    this.tvFlag = tvFlag;
    this.tvNote = tvNote;
    this.tvPic = tvPic;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.vFlag = vFlag;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller must place getRoot into a window or
   * container itself.
   */
  @NonNull
  public static MapActivityOutSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityOutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater, yet a non-null parent still
    // supplies layout params; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.map_activity_out_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found, in order: if map were absent the message would name map, and
   * tb_title through v_line2 would go unchecked.
   */
  @NonNull
  public static MapActivityOutSignBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the lookup that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.g_left;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = R.id.g_right;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayoutCompat llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.map;
      // The typed result is cast at this assignment, so a view with the map id but another class
      // throws ClassCastException instead of reaching the null check.
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_flag;
      Space vFlag = ViewBindings.findChildViewById(rootView, id);
      if (vFlag == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast of rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new MapActivityOutSignBinding((ConstraintLayout) rootView, clBottom, etNote, gLeft,
          gRight, ivAddress, ivCamera, llImgs, map, tbTitle, tvAddress, tvFlag, tvNote, tvPic,
          tvSubmit, tvTime, vFlag, vLine1, vLine2);
    }
    // The resource name, in package:type/entry form, makes the message identify the missing view
    // rather than show a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
