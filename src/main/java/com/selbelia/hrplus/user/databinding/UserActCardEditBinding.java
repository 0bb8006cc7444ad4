/*
 * Holds typed references to the views of the user_act_card_edit layout, so callers do not look
 * each one up again. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind finds twenty-three child views by id in a fixed order and builds the instance
 * through the private constructor. Every reference field is final and set once. bind either
 * returns a fully populated binding or throws before any instance exists, so a caller never holds
 * a partly bound object.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.user.R;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private.
 */
public final class UserActCardEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is typed as
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine EditText fields, etAddress through etZip, are each non-null once the constructor
   * returns, because bind checks every one before constructing.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFax;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrg;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final FlexboxLayout flCardSelect;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvBtn;

  /**
   * tvCard1 to tvCard10 follow the string order of their names, so tvCard10 sits between tvCard1
   * and tvCard2 here, in the constructor and in the argument list built by bind.
   */
  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard10;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCard3;

  @NonNull
  public final TextView tvCard4;

  @NonNull
  public final TextView tvCard5;

  @NonNull
  public final TextView tvCard6;

  @NonNull
  public final TextView tvCard7;

  @NonNull
  public final TextView tvCard8;

  @NonNull
  public final TextView tvCard9;

  /**
   * Takes the views by position, so arguments must match the parameter order exactly. Several
   * share a type (nine EditTexts, eleven TextViews), so swapping two of them would still compile
   * but bind the wrong view.
   */
  private UserActCardEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etEmail, @NonNull EditText etFax, @NonNull EditText etJob,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etOrg,
      @NonNull EditText etTel, @NonNull EditText etZip, @NonNull FrameLayout flCard,
      @NonNull FlexboxLayout flCardSelect, @NonNull TitleBar tbTitle, @NonNull TextView tvBtn,
      @NonNull TextView tvCard1, @NonNull TextView tvCard10, @NonNull TextView tvCard2,
      @NonNull TextView tvCard3, @NonNull TextView tvCard4, @NonNull TextView tvCard5,
      @NonNull TextView tvCard6, @NonNull TextView tvCard7, @NonNull TextView tvCard8,
      @NonNull TextView tvCard9) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFax = etFax;
    this.etJob = etJob;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etOrg = etOrg;
    this.etTel = etTel;
    this.etZip = etZip;
    this.flCard = flCard;
    this.flCardSelect = flCardSelect;
    this.tbTitle = tbTitle;
    this.tvBtn = tvBtn;
    this.tvCard1 = tvCard1;
    this.tvCard10 = tvCard10;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvCard4 = tvCard4;
    this.tvCard5 = tvCard5;
    this.tvCard6 = tvCard6;
    this.tvCard7 = tvCard7;
    this.tvCard8 = tvCard8;
    this.tvCard9 = tvCard9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static UserActCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater with attachToRoot false: the parent lets the root get matching
    // LayoutParams, while the real attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.user_act_card_edit, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root is already attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each required child in the order below and stops at the first absent one. The root is
   * cast to ConstraintLayout only at the end, so a root of another class fails with
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static UserActCardEditBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Example: if et_address is found but et_email is not, id holds R.id.et_email when the break
      // in the email check runs, and that is the id named in the exception.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fax;
      EditText etFax = ViewBindings.findChildViewById(rootView, id);
      if (etFax == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_org;
      EditText etOrg = ViewBindings.findChildViewById(rootView, id);
      if (etOrg == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.et_zip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.fl_card;
      FrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.fl_card_select;
      FlexboxLayout flCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (flCardSelect == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_card1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card10;
      TextView tvCard10 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard10 == null) {
        break missingId;
      }

      id = R.id.tv_card2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card3;
      TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card4;
      TextView tvCard4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4 == null) {
        break missingId;
      }

      id = R.id.tv_card5;
      TextView tvCard5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard5 == null) {
        break missingId;
      }

      id = R.id.tv_card6;
      TextView tvCard6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard6 == null) {
        break missingId;
      }

      id = R.id.tv_card7;
      TextView tvCard7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard7 == null) {
        break missingId;
      }

      id = R.id.tv_card8;
      TextView tvCard8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard8 == null) {
        break missingId;
      }

      id = R.id.tv_card9;
      TextView tvCard9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard9 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, which keeps every @NonNull
      // constructor parameter true.
      return new UserActCardEditBinding((ConstraintLayout) rootView, etAddress, etEmail, etFax,
          etJob, etMobile, etName, etOrg, etTel, etZip, flCard, flCardSelect, tbTitle, tvBtn,
          tvCard1, tvCard10, tvCard2, tvCard3, tvCard4, tvCard5, tvCard6, tvCard7, tvCard8,
          tvCard9);
    }
    // Turns the remembered id into its full package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout without a required view fails here rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
