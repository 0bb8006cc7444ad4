/*
 * Binds the views of the attendance layout to typed fields so callers can reach them without
 * repeated id lookups. An inflate method builds the view tree from the layout resource and passes
 * its root to bind, which looks up each required child by id in a fixed order. A binding is built
 * only once every lookup succeeds, and it holds final references to those children and to the
 * root, which getRoot returns. If an id is absent, bind stops at the first missing one and throws
 * with that view's resource name.
 */
package com.selbelia.hrplus.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.map.R;

/**
 * The constructor is private, so an instance comes only from bind, after every child was found;
 * each public field is therefore non-null for the life of the binding.
 */
public final class MapActivityAttendanceBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to ConstraintLayout, so a layout with a
   * different root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final FlexboxLayout flDialogContent;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together,
   * rather than being a container for them.
   */
  @NonNull
  public final Group gBottom;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final RelativeLayout rlTab4;

  @NonNull
  public final TextView tvBuka;

  @NonNull
  public final TextView tvGoout;

  @NonNull
  public final TextView tvJiaban;

  @NonNull
  public final TextView tvQingjia;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvXiaojia;

  @NonNull
  public final TextView tvYuancheng;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores the references; it does no null checks because bind has already rejected every
   * missing view.
   */
  private MapActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flDialog,
      @NonNull FlexboxLayout flDialogContent, @NonNull Group gBottom, @NonNull ImageView ivAdd,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTab4, @NonNull LinearLayout llTabs, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull RelativeLayout rlTab3,
      @NonNull RelativeLayout rlTab4, @NonNull TextView tvBuka, @NonNull TextView tvGoout,
      @NonNull TextView tvJiaban, @NonNull TextView tvQingjia, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull TextView tvXiaojia, @NonNull TextView tvYuancheng, @NonNull View vBg,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flDialog = flDialog;
    this.flDialogContent = flDialogContent;
    this.gBottom = gBottom;
    this.ivAdd = ivAdd;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.llTabs = llTabs;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.rlTab4 = rlTab4;
    this.tvBuka = tvBuka;
    this.tvGoout = tvGoout;
    this.tvJiaban = tvJiaban;
    this.tvQingjia = tvQingjia;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvXiaojia = tvXiaojia;
    this.tvYuancheng = tvYuancheng;
    this.vBg = vBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from XML are not resolved against any
    // parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // top view; with attach true, inflate would return the parent instead, and bind would then
    // work on the wrong view.
    View root = inflater.inflate(R.layout.map_activity_attendance, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityAttendanceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block below is left early it names
    // exactly the view that was not found.
    int id;
    // Each break jumps past the return to the error path after the block; only a pass in which
    // every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.fl_content;
      // findChildViewById searches the views below rootView, so the id of rootView itself never
      // satisfies a lookup.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_dialog;
      FrameLayout flDialog = ViewBindings.findChildViewById(rootView, id);
      if (flDialog == null) {
        break missingId;
      }

      id = R.id.fl_dialog_content;
      FlexboxLayout flDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (flDialogContent == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Group gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_tab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rl_tab1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.rl_tab2;
      RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab2 == null) {
        break missingId;
      }

      id = R.id.rl_tab3;
      RelativeLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab3 == null) {
        break missingId;
      }

      id = R.id.rl_tab4;
      RelativeLayout rlTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab4 == null) {
        break missingId;
      }

      id = R.id.tv_buka;
      TextView tvBuka = ViewBindings.findChildViewById(rootView, id);
      if (tvBuka == null) {
        break missingId;
      }

      id = R.id.tv_goout;
      TextView tvGoout = ViewBindings.findChildViewById(rootView, id);
      if (tvGoout == null) {
        break missingId;
      }

      id = R.id.tv_jiaban;
      TextView tvJiaban = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaban == null) {
        break missingId;
      }

      id = R.id.tv_qingjia;
      TextView tvQingjia = ViewBindings.findChildViewById(rootView, id);
      if (tvQingjia == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.tv_xiaojia;
      TextView tvXiaojia = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaojia == null) {
        break missingId;
      }

      id = R.id.tv_yuancheng;
      TextView tvYuancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvYuancheng == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // For example, if every lookup down to tv_yuancheng succeeds but v_bg is absent, the break
      // skips this return, id still holds R.id.v_bg, and the exception names that view.
      return new MapActivityAttendanceBinding((ConstraintLayout) rootView, flContent, flDialog,
          flDialogContent, gBottom, ivAdd, ivTab1, ivTab2, ivTab3, ivTab4, llTabs, rlTab1, rlTab2,
          rlTab3, rlTab4, tvBuka, tvGoout, tvJiaban, tvQingjia, tvTab1, tvTab2, tvTab3, tvTab4,
          tvXiaojia, tvYuancheng, vBg, viewpager);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // layout's missing view; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view here, so callers see a failure at bind time
    // rather than a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
