/*
 * Holds typed references to the views of the user_item_card7 layout so callers can reach them
 * without repeated lookups. Either inflate overload builds R.layout.user_item_card7 and hands its
 * root to bind. bind can also be called directly on a view that is already inflated. bind looks up
 * every required child id in a fixed order and creates the instance through the private
 * constructor only when all of them are found. If any id is absent, no instance is made and a
 * NullPointerException naming that id is thrown, so once an object exists every public field is
 * set.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

/**
 * Instances come only from bind, so all fields are final and set once; the class keeps no other
 * state.
 */
public final class UserItemCard7Binding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root by the cl_card id, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clCard;

  /**
   * Space views draw nothing, but flagLeft, flagLt and flagTop are checked like any other view, so
   * each must still exist in the layout or bind throws.
   */
  @NonNull
  public final Space flagLeft;

  @NonNull
  public final Space flagLt;

  @NonNull
  public final Space flagTop;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout, so one call can show or hide all of them together.
   */
  @NonNull
  public final Group gEdit;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivLogo;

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

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  @NonNull
  public final View vLine03;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private so that only bind, after checking every lookup, can create an instance; arguments
   * arrive in the same order as the fields are declared.
   */
  private UserItemCard7Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard,
      @NonNull Space flagLeft, @NonNull Space flagLt, @NonNull Space flagTop,
      @NonNull Group gEdit, @NonNull ImageView ivBottom, @NonNull ImageView ivCompany,
      @NonNull ImageView ivLogo, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvDel, @NonNull TextView tvDownload, @NonNull TextView tvEdit,
      @NonNull TextView tvEmail, @NonNull TextView tvFax, @NonNull TextView tvJob,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvTel, @NonNull TextView tvWeb, @NonNull TextView tvZip,
      @NonNull View vLine, @NonNull View vLine01, @NonNull View vLine02, @NonNull View vLine03,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.flagLeft = flagLeft;
    this.flagLt = flagLt;
    this.flagTop = flagTop;
    this.gEdit = gEdit;
    this.ivBottom = ivBottom;
    this.ivCompany = ivCompany;
    this.ivLogo = ivLogo;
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
    this.vLine01 = vLine01;
    this.vLine02 = vLine02;
    this.vLine03 = vLine03;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the view the binding was built on; after inflate(inflater) this view has no parent
   * until a caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout params from a parent and is returned
   * detached.
   */
  @NonNull
  public static UserItemCard7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params suited to the
   * parent without adding the view. The view is then added by hand, so the value handed to bind is
   * the layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static UserItemCard7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_card7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in declaration order, and the first null ends the search: with both
   * tv_fax and tv_zip absent, only tv_fax is reported. rootView must be a ConstraintLayout, or the
   * cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static UserItemCard7Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every check breaks to the code after this labeled block, while full success returns from
    // inside it, so the throw below is reached only when a view is missing.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed.
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.flag_left;
      Space flagLeft = ViewBindings.findChildViewById(rootView, id);
      if (flagLeft == null) {
        break missingId;
      }

      id = R.id.flag_lt;
      Space flagLt = ViewBindings.findChildViewById(rootView, id);
      if (flagLt == null) {
        break missingId;
      }

      id = R.id.flag_top;
      Space flagTop = ViewBindings.findChildViewById(rootView, id);
      if (flagTop == null) {
        break missingId;
      }

      // The Group is looked up like a normal child, so it needs its own id in the layout even
      // though it draws nothing.
      id = R.id.g_edit;
      Group gEdit = ViewBindings.findChildViewById(rootView, id);
      if (gEdit == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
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

      id = R.id.tv_fax;
      TextView tvFax = ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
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

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line01;
      View vLine01 = ViewBindings.findChildViewById(rootView, id);
      if (vLine01 == null) {
        break missingId;
      }

      id = R.id.v_line02;
      View vLine02 = ViewBindings.findChildViewById(rootView, id);
      if (vLine02 == null) {
        break missingId;
      }

      id = R.id.v_line03;
      View vLine03 = ViewBindings.findChildViewById(rootView, id);
      if (vLine03 == null) {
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

      // Each local passed here has already been checked for null; only the root's type is still
      // unchecked, and the cast enforces it.
      return new UserItemCard7Binding((ConstraintLayout) rootView, clCard, flagLeft, flagLt,
          flagTop, gEdit, ivBottom, ivCompany, ivLogo, tvAddress, tvAddressTitle, tvDel, tvDownload,
          tvEdit, tvEmail, tvFax, tvJob, tvMobile, tvName, tvOrg, tvTel, tvWeb, tvZip, vLine,
          vLine01, vLine02, vLine03, vLine1, vLine2);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in id/tv_zip
    // when tv_zip was absent, so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to handle a layout
    // lacking one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
