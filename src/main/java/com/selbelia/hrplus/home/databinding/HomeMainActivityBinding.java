/*
 * Inflates or wraps the home main screen layout and holds typed references to twenty-three child
 * views under a LinearLayout root. The fields fall into parallel groups: five tabs, each with a
 * RelativeLayout, a LottieAnimationView and a TextView, plus a matching contact group. Alongside
 * these are the content frame, the tab strip, two count views and the ViewPager2. inflate builds
 * the tree and delegates to bind. bind finds every child in a fixed order and constructs the
 * holder only when all are present; otherwise it throws, naming the first id it could not find.
 * All fields are final and set once, so a holder always reflects the tree it was bound to.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selbelia.hrplus.common.widget.QQBezierView;
import com.selbelia.hrplus.home.R;

/**
 * Use this call to create, inflate, and bind a new {@code HomeMainActivityBinding} instance.
 */
public final class HomeMainActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LottieAnimationView lavContact;

  @NonNull
  public final LottieAnimationView lavTab1;

  @NonNull
  public final LottieAnimationView lavTab2;

  @NonNull
  public final LottieAnimationView lavTab3;

  @NonNull
  public final LottieAnimationView lavTab4;

  @NonNull
  public final LottieAnimationView lavTab5;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final RelativeLayout rlTab4;

  @NonNull
  public final RelativeLayout rlTab5;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMomentsCount;

  /**
   * Declared as QQBezierView rather than TextView. The view at tv_msg_count in the layout must be
   * of that class, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final QQBezierView tvMsgCount;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters follow the same alphabetical order as the fields and as the argument list in bind.
   * Many neighbours share a type, so swapping two of them would still compile but bind the wrong
   * views.
   */
  private HomeMainActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LottieAnimationView lavContact, @NonNull LottieAnimationView lavTab1,
      @NonNull LottieAnimationView lavTab2, @NonNull LottieAnimationView lavTab3,
      @NonNull LottieAnimationView lavTab4, @NonNull LottieAnimationView lavTab5,
      @NonNull LinearLayout llTabs, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlTab1, @NonNull RelativeLayout rlTab2,
      @NonNull RelativeLayout rlTab3, @NonNull RelativeLayout rlTab4,
      @NonNull RelativeLayout rlTab5, @NonNull TextView tvContact,
      @NonNull TextView tvMomentsCount, @NonNull QQBezierView tvMsgCount, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull TextView tvTab5, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lavContact = lavContact;
    this.lavTab1 = lavTab1;
    this.lavTab2 = lavTab2;
    this.lavTab3 = lavTab3;
    this.lavTab4 = lavTab4;
    this.lavTab5 = lavTab5;
    this.llTabs = llTabs;
    this.rlContact = rlContact;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.rlTab4 = rlTab4;
    this.rlTab5 = rlTab5;
    this.tvContact = tvContact;
    this.tvMomentsCount = tvMomentsCount;
    this.tvMsgCount = tvMsgCount;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the check below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The twenty-three lookups run in order, and the first null exits the block with id still set
    // to it. For example, if lav_tab3 is missing, the first five lookups succeed, id is
    // R.id.lav_tab3 at the break, and the remaining seventeen views are never searched. The
    // message names only lav_tab3, so several missing views surface one at a time.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.lav_contact;
      LottieAnimationView lavContact = ViewBindings.findChildViewById(rootView, id);
      if (lavContact == null) {
        break missingId;
      }

      id = R.id.lav_tab1;
      LottieAnimationView lavTab1 = ViewBindings.findChildViewById(rootView, id);
      if (lavTab1 == null) {
        break missingId;
      }

      id = R.id.lav_tab2;
      LottieAnimationView lavTab2 = ViewBindings.findChildViewById(rootView, id);
      if (lavTab2 == null) {
        break missingId;
      }

      id = R.id.lav_tab3;
      LottieAnimationView lavTab3 = ViewBindings.findChildViewById(rootView, id);
      if (lavTab3 == null) {
        break missingId;
      }

      id = R.id.lav_tab4;
      LottieAnimationView lavTab4 = ViewBindings.findChildViewById(rootView, id);
      if (lavTab4 == null) {
        break missingId;
      }

      id = R.id.lav_tab5;
      LottieAnimationView lavTab5 = ViewBindings.findChildViewById(rootView, id);
      if (lavTab5 == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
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

      id = R.id.rl_tab5;
      RelativeLayout rlTab5 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab5 == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_moments_count;
      TextView tvMomentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      // The generic lookup returns the found view as QQBezierView; a view of another class at this
      // id throws ClassCastException here instead of returning null.
      QQBezierView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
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

      id = R.id.tv_tab5;
      TextView tvTab5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab5 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new HomeMainActivityBinding((LinearLayout) rootView, flContent, lavContact, lavTab1,
          lavTab2, lavTab3, lavTab4, lavTab5, llTabs, rlContact, rlTab1, rlTab2, rlTab3, rlTab4,
          rlTab5, tvContact, tvMomentsCount, tvMsgCount, tvTab1, tvTab2, tvTab3, tvTab4, tvTab5,
          viewpager);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
