/*
 * Binds the views of the user_item_card9 layout to typed fields so that callers read them
 * directly. inflate builds R.layout.user_item_card9 and passes its root to bind, and bind can also
 * wrap a view that was inflated elsewhere. bind resolves 23 child ids in a fixed order and calls
 * the private constructor only when all of them are found, so an existing instance never has an
 * unset field. The first absent id stops the search and is reported in a NullPointerException.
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

public final class UserItemCard9Binding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references, so
   * bJob is a layout helper that still must be present for bind to succeed.
   */
  @NonNull
  public final Barrier bJob;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * The three Space views draw nothing, yet each is a required lookup like the visible views.
   */
  @NonNull
  public final Space flagBottom;

  @NonNull
  public final Space flagLeft;

  @NonNull
  public final Space flagTop;

  /**
   * A Group: changing its visibility applies to every view it references, so those views can be
   * shown or hidden together.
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

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Only bind calls this, once every lookup has succeeded; the parameter order must match the
   * order of the arguments in bind.
   */
  private UserItemCard9Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier bJob,
      @NonNull ConstraintLayout clCard, @NonNull Space flagBottom, @NonNull Space flagLeft,
      @NonNull Space flagTop, @NonNull Group gEdit, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQr, @NonNull TextView tvAddress, @NonNull TextView tvCompany,
      @NonNull TextView tvDel, @NonNull TextView tvDownload, @NonNull TextView tvEdit,
      @NonNull TextView tvEmail, @NonNull TextView tvJob, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvOrg, @NonNull TextView tvWeb,
      @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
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

  /**
   * Returns the view passed to bind, which for inflate(inflater) has not yet been attached to any
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies no parent-derived layout params, and the root is returned
   * detached.
   */
  @NonNull
  public static UserItemCard9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given only so that layout params match it; adding by hand keeps the returned
   * view as the layout root. Passing true for attachToParent requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static UserItemCard9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_card9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for children in declaration order, starting with b_job, so a layout lacking both
   * b_job and tv_web reports only b_job. A root that is not a ConstraintLayout fails at the cast
   * with ClassCastException.
   */
  @NonNull
  public static UserItemCard9Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed check jump straight to the throw, while success returns
    // from inside it.
    missingId: {
      // Assigning id before each lookup keeps the failing id available after a break.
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

      // All of these locals have been checked for null by this point; the cast is the only
      // remaining requirement on rootView.
      return new UserItemCard9Binding((ConstraintLayout) rootView, bJob, clCard, flagBottom,
          flagLeft, flagTop, gEdit, ivLogo, ivQr, tvAddress, tvCompany, tvDel, tvDownload, tvEdit,
          tvEmail, tvJob, tvMobile, tvName, tvOrg, tvWeb, vLine, vLine1, vLine2, vLine3);
    }
    // The resource name, for example one ending in id/iv_qr when iv_qr was absent, makes the
    // message name the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking one of these ids have to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
