/*
 * Gives typed access to the twenty-four required views of the user_item_card10 layout: constraint
 * helpers (two Barriers, a Group and three Spaces) as well as text, image and plain line views.
 * The inflate methods build the layout and pass its root to bind, which checks each id in field
 * order and builds the instance only when every view is present. A missing view stops the lookup
 * at that id and raises a NullPointerException naming it.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

public final class UserItemCard10Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is a different view from clCard, which is a ConstraintLayout
   * found among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier places itself at the edge of the views it references, so other
   * views can be constrained to it.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final Barrier bJob;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * Space views draw nothing and only occupy layout room.
   */
  @NonNull
  public final Space flagBottom;

  @NonNull
  public final Space flagLeft;

  @NonNull
  public final Space flagTop;

  /**
   * Group is a ConstraintLayout helper: changing its visibility applies that visibility to every
   * view it references, so those views can be shown or hidden together through this field.
   */
  @NonNull
  public final Group gEdit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvWeb;

  /**
   * Bound as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, which keeps all fields
   * non-null.
   */
  private UserItemCard10Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier bBottom,
      @NonNull Barrier bJob, @NonNull ConstraintLayout clCard, @NonNull Space flagBottom,
      @NonNull Space flagLeft, @NonNull Space flagTop, @NonNull Group gEdit,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQr, @NonNull TextView tvAddress,
      @NonNull TextView tvCompany, @NonNull TextView tvDel, @NonNull TextView tvDownload,
      @NonNull TextView tvEdit, @NonNull TextView tvEmail, @NonNull TextView tvJob,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvWeb, @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.bJob = bJob;
    this.clCard = clCard;
    this.flagBottom = flagBottom;
    this.flagLeft = flagLeft;
    this.flagTop = flagTop;
    this.gEdit = gEdit;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDel = tvDel;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvJob = tvJob;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvWeb = tvWeb;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCard10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's root gets no layout params until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCard10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent separately rather than by the inflater. Because of this, bind
    // receives the card's own ConstraintLayout root, and getRoot returns that root, not the
    // parent.
    View root = inflater.inflate(R.layout.user_item_card10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCard10Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the first view in field order
    // that was not found.
    int id;
    // Every lookup below follows the same pattern: set id, search the root's descendants, and
    // break out on null so later lookups are skipped.
    missingId: {
      id = R.id.b_bottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.b_job;
      Barrier bJob = ViewBindings.findChildViewById(rootView, id);
      if (bJob == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.flag_bottom;
      Space flagBottom = ViewBindings.findChildViewById(rootView, id);
      if (flagBottom == null) {
        break missingId;
      }

      id = R.id.flag_left;
      Space flagLeft = ViewBindings.findChildViewById(rootView, id);
      if (flagLeft == null) {
        break missingId;
      }

      id = R.id.flag_top;
      Space flagTop = ViewBindings.findChildViewById(rootView, id);
      if (flagTop == null) {
        break missingId;
      }

      // A Group is looked up like any other view, so a layout without g_edit fails binding just as
      // a missing text view would.
      id = R.id.g_edit;
      Group gEdit = ViewBindings.findChildViewById(rootView, id);
      if (gEdit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      // The four line views are required too. If only v_line3 is absent, all twenty-three earlier
      // lookups succeed and the error still reports v_line3.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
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

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new UserItemCard10Binding((ConstraintLayout) rootView, bBottom, bJob, clCard,
          flagBottom, flagLeft, flagTop, gEdit, ivLogo, ivQr, tvAddress, tvCompany, tvDel,
          tvDownload, tvEdit, tvEmail, tvJob, tvMobile, tvName, tvOrg, tvWeb, vLine, vLine1, vLine2,
          vLine3);
    }
    // Reached only through a break, so id is the failed lookup. The message uses the resource's
    // full name, which ends in id/v_line3 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
