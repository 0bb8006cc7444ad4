/*
 * Holds typed references to the children of the circle_view_main_top1 layout, a ConstraintLayout
 * whose three topic cards are each wrapped in a CircleViewTopicCardBinding. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up every required child by id in a fixed
 * order and throws on the first one that is absent. The private constructor only stores what bind
 * found, so a returned instance has every field set, and getRoot returns that same root.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.ScrolledRecyclerView;
import com.to.aboomy.pager2banner.Banner;

public final class CircleViewMainTop1Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space flagTopicBottom;

  /**
   * The card fields are nested bindings rather than Views, so a card's own children are reached as
   * iTopic1.tvTitle and the like, and the card view itself as iTopic1.getRoot().
   */
  @NonNull
  public final CircleViewTopicCardBinding iTopic1;

  @NonNull
  public final CircleViewTopicCardBinding iTopic2;

  @NonNull
  public final CircleViewTopicCardBinding iTopic3;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ScrolledRecyclerView rvMyGroup;

  @NonNull
  public final TextView tvGroupAll;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvTopicAll;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View vGroupBg;

  @NonNull
  public final View vTopic1Bg;

  @NonNull
  public final View vTopicBg;

  private CircleViewMainTop1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space flagTopicBottom, @NonNull CircleViewTopicCardBinding iTopic1,
      @NonNull CircleViewTopicCardBinding iTopic2, @NonNull CircleViewTopicCardBinding iTopic3,
      @NonNull Banner ivBanner, @NonNull ScrolledRecyclerView rvMyGroup,
      @NonNull TextView tvGroupAll, @NonNull TextView tvGroupTitle, @NonNull TextView tvTopicAll,
      @NonNull TextView tvTopicContent, @NonNull TextView tvTopicTitle, @NonNull View vGroupBg,
      @NonNull View vTopic1Bg, @NonNull View vTopicBg) {
    this.rootView = rootView;
    this.flagTopicBottom = flagTopicBottom;
    this.iTopic1 = iTopic1;
    this.iTopic2 = iTopic2;
    this.iTopic3 = iTopic3;
    this.ivBanner = ivBanner;
    this.rvMyGroup = rvMyGroup;
    this.tvGroupAll = tvGroupAll;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTopicAll = tvTopicAll;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicTitle = tvTopicTitle;
    this.vGroupBg = vGroupBg;
    this.vTopic1Bg = vTopic1Bg;
    this.vTopicBg = vTopicBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewMainTop1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes produce no LayoutParams and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewMainTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout root and
    // not the parent; parent only supplies LayoutParams, and attaching happens below through
    // addView.
    View root = inflater.inflate(R.layout.circle_view_main_top1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewMainTop1Binding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each lookup assigns id first, so a break leaves id holding the absent view's id; the success
    // path returns from inside the block, and the code after it runs only on failure.
    missingId: {
      id = R.id.flag_topic_bottom;
      Space flagTopicBottom = ViewBindings.findChildViewById(rootView, id);
      if (flagTopicBottom == null) {
        break missingId;
      }

      id = R.id.i_topic1;
      View iTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (iTopic1 == null) {
        break missingId;
      }
      // Each card is bound right after it is found, so a card missing one of its own children
      // throws from CircleViewTopicCardBinding.bind with that inner id, before any later id here
      // is checked.
      CircleViewTopicCardBinding binditopic1 = CircleViewTopicCardBinding.bind(iTopic1);

      id = R.id.i_topic2;
      View iTopic2 = ViewBindings.findChildViewById(rootView, id);
      if (iTopic2 == null) {
        break missingId;
      }
      CircleViewTopicCardBinding binditopic2 = CircleViewTopicCardBinding.bind(iTopic2);

      id = R.id.i_topic3;
      View iTopic3 = ViewBindings.findChildViewById(rootView, id);
      if (iTopic3 == null) {
        break missingId;
      }
      CircleViewTopicCardBinding binditopic3 = CircleViewTopicCardBinding.bind(iTopic3);

      id = R.id.iv_banner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rv_my_group;
      ScrolledRecyclerView rvMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvMyGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_all;
      TextView tvGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAll == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_all;
      TextView tvTopicAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAll == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.v_group_bg;
      View vGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (vGroupBg == null) {
        break missingId;
      }

      id = R.id.v_topic1_bg;
      View vTopic1Bg = ViewBindings.findChildViewById(rootView, id);
      if (vTopic1Bg == null) {
        break missingId;
      }

      id = R.id.v_topic_bg;
      View vTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopicBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new CircleViewMainTop1Binding((ConstraintLayout) rootView, flagTopicBottom, binditopic1,
          binditopic2, binditopic3, ivBanner, rvMyGroup, tvGroupAll, tvGroupTitle, tvTopicAll,
          tvTopicContent, tvTopicTitle, vGroupBg, vTopic1Bg, vTopicBg);
    }
    // Resolves the failing id to its package:id/entry resource name, so the message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
