/*
 * Gives typed access to the views of the circle_fragment_moments_main layout. inflate builds the
 * layout from its resource and hands the root to bind, which looks up each required child by id.
 * The private constructor then sets every field once, so a binding either holds all eight views or
 * is never created. Callers reach the top view through getRoot and the children through the public
 * fields.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.HeadView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for circle_fragment_moments_main: a LinearLayout root with s_top, iv_head, iv_post, iv_at, tv_at_count, iv_search, mi_tabs, vp.
 */
public final class CircleFragmentMomentsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space sTop;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final TextView tvAtCount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator miTabs;

  @NonNull
  public final ViewPager2 vp;

  private CircleFragmentMomentsMainBinding(@NonNull LinearLayout rootView, @NonNull Space sTop, @NonNull HeadView ivHead, @NonNull ImageView ivPost, @NonNull ImageView ivAt, @NonNull TextView tvAtCount, @NonNull ImageView ivSearch, @NonNull MagicIndicator miTabs, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.sTop = sTop;
    this.ivHead = ivHead;
    this.ivPost = ivPost;
    this.ivAt = ivAt;
    this.tvAtCount = tvAtCount;
    this.ivSearch = ivSearch;
    this.miTabs = miTabs;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentMomentsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentMomentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent. parent is still passed so the root's layout params are resolved against it,
    // and the root is added by hand below.
    View root = inflater.inflate(R.layout.circle_fragment_moments_main, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentMomentsMainBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first absent view in this order. Only that one view is reported, even when several are
    // missing.
    missingId: {
      id = R.id.s_top;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.tv_at_count;
      TextView tvAtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAtCount == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mi_tabs;
      MagicIndicator miTabs = ViewBindings.findChildViewById(rootView, id);
      if (miTabs == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new CircleFragmentMomentsMainBinding((LinearLayout) rootView, sTop, ivHead, ivPost, ivAt, tvAtCount, ivSearch, miTabs, vp);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "Missing required view with ID: <package>:id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
