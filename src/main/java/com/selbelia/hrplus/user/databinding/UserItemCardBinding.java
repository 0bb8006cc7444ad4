/*
 * Binds the views of the user_item_card layout to typed final fields, so callers reach each child
 * without repeated lookups. An instance comes either from inflate, which builds the layout from
 * R.layout.user_item_card and may add it to a parent, or from bind on a view tree that already
 * exists; both routes end in bind. bind looks up every child by resource id in a fixed order,
 * stops at the first one not found and throws with that id's resource name, so a returned binding
 * holds every view non-null. The instance keeps no state beyond these references, and getRoot
 * returns the outer ConstraintLayout.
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

public final class UserItemCardBinding implements ViewBinding {
  /**
   * Outermost view of the layout; kept private and exposed only through getRoot, which returns it
   * typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final Barrier bBottom2;

  /**
   * Found by bind among the root's descendants, so this is a nested ConstraintLayout distinct from
   * rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final Space flagBottom;

  @NonNull
  public final Space flagLeft;

  @NonNull
  public final Space flagTop;

  @NonNull
  public final Group gEdit;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFax;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final TextView tvZip;

  /**
   * These three fields are typed only as View, so bind does no cast for them and accepts any view
   * class under their ids.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references as given and does no checks of its own.
   */
  private UserItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bBottom,
      @NonNull Barrier bBottom2, @NonNull ConstraintLayout clCard, @NonNull Space flagBottom,
      @NonNull Space flagLeft, @NonNull Space flagTop, @NonNull Group gEdit,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCompany, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQr, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvDel, @NonNull TextView tvDownload, @NonNull TextView tvEdit,
      @NonNull TextView tvEmail, @NonNull TextView tvFax, @NonNull TextView tvJob,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvTel, @NonNull TextView tvWeb, @NonNull TextView tvZip,
      @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.bBottom2 = bBottom2;
    this.clCard = clCard;
    this.flagBottom = flagBottom;
    this.flagLeft = flagLeft;
    this.flagTop = flagTop;
    this.gEdit = gEdit;
    this.ivBottom = ivBottom;
    this.ivCompany = ivCompany;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDel = tvDel;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvFax = tvFax;
    this.tvJob = tvJob;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvTel = tvTel;
    this.tvWeb = tvWeb;
    this.tvZip = tvZip;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: passes a null parent and false, so the root's layout_ attributes have no parent
   * to build layout params from and the view is attached nowhere.
   */
  @NonNull
  public static UserItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater uses parent, when given, only to build
    // layout params from the root's layout_ attributes, and the explicit addView below does the
    // attaching so it happens at most once.
    View root = inflater.inflate(R.layout.user_item_card, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means freshly inflated views get the same presence and type checks as a
    // view tree passed in from outside.
    return bind(root);
  }

  /**
   * Each lookup both finds and casts the view, so a view that has the right id but a different
   * class fails with ClassCastException rather than with the missing-view error below.
   */
  @NonNull
  public static UserItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The label gives every check one shared error path, and id is set before each lookup so it
    // names the view that failed. If only tv_fax is absent, the block exits after the tv_fax
    // lookup with id equal to R.id.tv_fax, and the lookups after it never run.
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent: the
      // first one missing in this sequence is the one named in the exception.
      id = R.id.b_bottom;
      Barrier bBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.b_bottom2;
      Barrier bBottom2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bBottom2 == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.flag_bottom;
      Space flagBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (flagBottom == null) {
        break missingId;
      }

      id = R.id.flag_left;
      Space flagLeft = (Space) ViewBindings.findChildViewById(rootView, id);
      if (flagLeft == null) {
        break missingId;
      }

      id = R.id.flag_top;
      Space flagTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (flagTop == null) {
        break missingId;
      }

      id = R.id.g_edit;
      Group gEdit = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gEdit == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fax;
      TextView tvFax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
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

      // Reached only when all lookups succeeded; the cast of rootView itself throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new UserItemCardBinding((ConstraintLayout) rootView, bBottom, bBottom2, clCard,
          flagBottom, flagLeft, flagTop, gEdit, ivBottom, ivCompany, ivLogo, ivQr, tvAddress,
          tvAddressTitle, tvDel, tvDownload, tvEdit, tvEmail, tvFax, tvJob, tvMobile, tvName, tvOrg,
          tvTel, tvWeb, tvZip, vLine, vLine1, vLine2);
    }
    // getResourceName yields the full name in package:type/entry form, such as one ending in
    // id/tv_fax, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
