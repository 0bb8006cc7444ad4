/*
 * Binds the views of layout user_fragment_mine to typed final fields, so callers reach each child
 * without doing their own lookups. Control enters through either inflate overload, which inflates
 * the layout and hands its root to bind, or through bind directly with a root the caller already
 * has. bind resolves every required id in a fixed order inside one labeled block. It calls the
 * private constructor only when all are found, so a partly filled binding is never returned. A
 * missing id leaves the block and ends in a NullPointerException that names that id.
 */
package com.selbelia.hrplus.user.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.Row;
import com.selbelia.hrplus.user.R;

public final class UserFragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root it receives to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once by the constructor. It can be marked
   * NonNull because bind builds no instance unless every lookup returned a view.
   */
  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final LinearLayout clApps;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView iconDepartment;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final ImageView iconFindFault;

  @NonNull
  public final ImageView iconFindHelp;

  @NonNull
  public final ImageView iconJobNo;

  @NonNull
  public final ImageView iconMyApply;

  @NonNull
  public final ImageView iconMyArchives;

  @NonNull
  public final ImageView iconMyCard;

  @NonNull
  public final ImageView iconMyDomainAccount;

  @NonNull
  public final ImageView iconMyFaceInfo;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconTelephone;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final AppCompatImageView ivMineArrow;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView logoCard;

  /**
   * Row is the project's own widget class. bind expects the views at these ids to be instances of
   * it, and a view of another class there fails with ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final Row rAbout;

  @NonNull
  public final Row rClearCache;

  @NonNull
  public final Row rInternational;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentDesc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJobNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTelephone;

  /**
   * Typed as plain View, so any view class at v_notify is accepted by bind, and callers get only
   * View methods on it unless they cast.
   */
  @NonNull
  public final View vNotify;

  @NonNull
  public final LinearLayout vgBasicinfo;

  @NonNull
  public final RelativeLayout vgEmail;

  @NonNull
  public final RelativeLayout vgFindFault;

  @NonNull
  public final RelativeLayout vgFindHelp;

  @NonNull
  public final RelativeLayout vgMyApply;

  @NonNull
  public final RelativeLayout vgMyArchives;

  @NonNull
  public final RelativeLayout vgMyCard;

  @NonNull
  public final RelativeLayout vgMyDomainAccount;

  /**
   * Unlike its RelativeLayout siblings, this container is declared as ConstraintLayout, and that
   * type must match the view in the layout because the lookup result is cast on assignment.
   */
  @NonNull
  public final ConstraintLayout vgMyFaceInfo;

  @NonNull
  public final RelativeLayout vgPhone;

  @NonNull
  public final RelativeLayout vgSettings;

  @NonNull
  public final ConstraintLayout vgUserinfo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The parameter order must match the argument order in bind's return statement: swapping two
   * arguments of the same type would still compile but attach fields to the wrong views.
   */
  private UserFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginOut, @NonNull LinearLayout clApps, @NonNull FrameLayout flBottom,
      @NonNull ImageView iconDepartment, @NonNull ImageView iconEmail,
      @NonNull ImageView iconFindFault, @NonNull ImageView iconFindHelp,
      @NonNull ImageView iconJobNo, @NonNull ImageView iconMyApply, @NonNull ImageView iconMyArchives,
      @NonNull ImageView iconMyCard, @NonNull ImageView iconMyDomainAccount,
      @NonNull ImageView iconMyFaceInfo, @NonNull ImageView iconSettings,
      @NonNull ImageView iconTelephone, @NonNull ImageView ivFace,
      @NonNull AppCompatImageView ivMineArrow, @NonNull ImageView ivSwitch,
      @NonNull ImageView logoCard, @NonNull Row rAbout, @NonNull Row rClearCache,
      @NonNull Row rInternational, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentDesc, @NonNull TextView tvEmail, @NonNull TextView tvJobNo,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvTelephone,
      @NonNull View vNotify, @NonNull LinearLayout vgBasicinfo, @NonNull RelativeLayout vgEmail,
      @NonNull RelativeLayout vgFindFault, @NonNull RelativeLayout vgFindHelp,
      @NonNull RelativeLayout vgMyApply, @NonNull RelativeLayout vgMyArchives,
      @NonNull RelativeLayout vgMyCard, @NonNull RelativeLayout vgMyDomainAccount,
      @NonNull ConstraintLayout vgMyFaceInfo, @NonNull RelativeLayout vgPhone,
      @NonNull RelativeLayout vgSettings, @NonNull ConstraintLayout vgUserinfo) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.clApps = clApps;
    this.flBottom = flBottom;
    this.iconDepartment = iconDepartment;
    this.iconEmail = iconEmail;
    this.iconFindFault = iconFindFault;
    this.iconFindHelp = iconFindHelp;
    this.iconJobNo = iconJobNo;
    this.iconMyApply = iconMyApply;
    this.iconMyArchives = iconMyArchives;
    this.iconMyCard = iconMyCard;
    this.iconMyDomainAccount = iconMyDomainAccount;
    this.iconMyFaceInfo = iconMyFaceInfo;
    this.iconSettings = iconSettings;
    this.iconTelephone = iconTelephone;
    this.ivFace = ivFace;
    this.ivMineArrow = ivMineArrow;
    this.ivSwitch = ivSwitch;
    this.logoCard = logoCard;
    this.rAbout = rAbout;
    this.rClearCache = rClearCache;
    this.rInternational = rInternational;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentDesc = tvDepartmentDesc;
    this.tvEmail = tvEmail;
    this.tvJobNo = tvJobNo;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvTelephone = tvTelephone;
    this.vNotify = vNotify;
    this.vgBasicinfo = vgBasicinfo;
    this.vgEmail = vgEmail;
    this.vgFindFault = vgFindFault;
    this.vgFindHelp = vgFindHelp;
    this.vgMyApply = vgMyApply;
    this.vgMyArchives = vgMyArchives;
    this.vgMyCard = vgMyCard;
    this.vgMyDomainAccount = vgMyDomainAccount;
    this.vgMyFaceInfo = vgMyFaceInfo;
    this.vgPhone = vgPhone;
    this.vgSettings = vgSettings;
    this.vgUserinfo = vgUserinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, so the root and every field always belong to the same
    // view tree.
    return rootView;
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params generated from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root from it.
    // attachToRoot stays false and attaching is done separately below, because inflating with
    // attachment would return the parent rather than the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent here ends in NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is absent the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id into id before its lookup, so after a null result breaks out of this
    // block, id still holds the id that failed. Example: if every view before tv_department is
    // found but tv_department is absent, id equals R.id.tv_department at the break, and the
    // message after the block names tv_department.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported.
      id = R.id.btn_login_out;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of a different class under this id throws ClassCastException here instead of yielding
      // null.
      TextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.cl_apps;
      LinearLayout clApps = ViewBindings.findChildViewById(rootView, id);
      if (clApps == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.icon_department;
      ImageView iconDepartment = ViewBindings.findChildViewById(rootView, id);
      if (iconDepartment == null) {
        break missingId;
      }

      id = R.id.icon_email;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.icon_find_fault;
      ImageView iconFindFault = ViewBindings.findChildViewById(rootView, id);
      if (iconFindFault == null) {
        break missingId;
      }

      id = R.id.icon_find_help;
      ImageView iconFindHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconFindHelp == null) {
        break missingId;
      }

      id = R.id.icon_job_no;
      ImageView iconJobNo = ViewBindings.findChildViewById(rootView, id);
      if (iconJobNo == null) {
        break missingId;
      }

      id = R.id.icon_my_apply;
      ImageView iconMyApply = ViewBindings.findChildViewById(rootView, id);
      if (iconMyApply == null) {
        break missingId;
      }

      id = R.id.icon_my_archives;
      ImageView iconMyArchives = ViewBindings.findChildViewById(rootView, id);
      if (iconMyArchives == null) {
        break missingId;
      }

      id = R.id.icon_my_card;
      ImageView iconMyCard = ViewBindings.findChildViewById(rootView, id);
      if (iconMyCard == null) {
        break missingId;
      }

      id = R.id.icon_my_domain_account;
      ImageView iconMyDomainAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconMyDomainAccount == null) {
        break missingId;
      }

      id = R.id.icon_my_face_info;
      ImageView iconMyFaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconMyFaceInfo == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.icon_telephone;
      ImageView iconTelephone = ViewBindings.findChildViewById(rootView, id);
      if (iconTelephone == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_mine_arrow;
      // AppCompatImageView is stricter than the ImageView used for the other images: a plain
      // ImageView at iv_mine_arrow would fail the assignment cast.
      AppCompatImageView ivMineArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMineArrow == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.logo_card;
      ImageView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.r_about;
      Row rAbout = ViewBindings.findChildViewById(rootView, id);
      if (rAbout == null) {
        break missingId;
      }

      id = R.id.r_clear_cache;
      Row rClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rClearCache == null) {
        break missingId;
      }

      id = R.id.r_international;
      Row rInternational = ViewBindings.findChildViewById(rootView, id);
      if (rInternational == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_desc;
      TextView tvDepartmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentDesc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job_no;
      TextView tvJobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.v_notify;
      // Because the variable is a plain View, this step can fail only when the id is absent, never
      // on the view's class.
      View vNotify = ViewBindings.findChildViewById(rootView, id);
      if (vNotify == null) {
        break missingId;
      }

      id = R.id.vg_basicinfo;
      LinearLayout vgBasicinfo = ViewBindings.findChildViewById(rootView, id);
      if (vgBasicinfo == null) {
        break missingId;
      }

      id = R.id.vg_email;
      RelativeLayout vgEmail = ViewBindings.findChildViewById(rootView, id);
      if (vgEmail == null) {
        break missingId;
      }

      id = R.id.vg_find_fault;
      RelativeLayout vgFindFault = ViewBindings.findChildViewById(rootView, id);
      if (vgFindFault == null) {
        break missingId;
      }

      id = R.id.vg_find_help;
      RelativeLayout vgFindHelp = ViewBindings.findChildViewById(rootView, id);
      if (vgFindHelp == null) {
        break missingId;
      }

      id = R.id.vg_my_apply;
      RelativeLayout vgMyApply = ViewBindings.findChildViewById(rootView, id);
      if (vgMyApply == null) {
        break missingId;
      }

      id = R.id.vg_my_archives;
      RelativeLayout vgMyArchives = ViewBindings.findChildViewById(rootView, id);
      if (vgMyArchives == null) {
        break missingId;
      }

      id = R.id.vg_my_card;
      RelativeLayout vgMyCard = ViewBindings.findChildViewById(rootView, id);
      if (vgMyCard == null) {
        break missingId;
      }

      id = R.id.vg_my_domain_account;
      RelativeLayout vgMyDomainAccount = ViewBindings.findChildViewById(rootView, id);
      if (vgMyDomainAccount == null) {
        break missingId;
      }

      id = R.id.vg_my_face_info;
      // This step and the vg_userinfo step expect a ConstraintLayout where the neighbouring steps
      // expect RelativeLayout or LinearLayout, and the cast on assignment enforces it.
      ConstraintLayout vgMyFaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (vgMyFaceInfo == null) {
        break missingId;
      }

      id = R.id.vg_phone;
      RelativeLayout vgPhone = ViewBindings.findChildViewById(rootView, id);
      if (vgPhone == null) {
        break missingId;
      }

      id = R.id.vg_settings;
      RelativeLayout vgSettings = ViewBindings.findChildViewById(rootView, id);
      if (vgSettings == null) {
        break missingId;
      }

      id = R.id.vg_userinfo;
      ConstraintLayout vgUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (vgUserinfo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast still throws ClassCastException
      // if bind was given a root of any class other than ConstraintLayout, even though each child
      // was found.
      return new UserFragmentMineBinding((ConstraintLayout) rootView, btnLoginOut, clApps, flBottom,
          iconDepartment, iconEmail, iconFindFault, iconFindHelp, iconJobNo, iconMyApply,
          iconMyArchives, iconMyCard, iconMyDomainAccount, iconMyFaceInfo, iconSettings,
          iconTelephone, ivFace, ivMineArrow, ivSwitch, logoCard, rAbout, rClearCache,
          rInternational, tvDepartment, tvDepartmentDesc, tvEmail, tvJobNo, tvName, tvPosition,
          tvTelephone, vNotify, vgBasicinfo, vgEmail, vgFindFault, vgFindHelp, vgMyApply,
          vgMyArchives, vgMyCard, vgMyDomainAccount, vgMyFaceInfo, vgPhone, vgSettings, vgUserinfo);
    }
    // getResourceName turns the saved numeric id into its full resource name, in
    // package:type/entry form, so the message shows the id as written in the layout. The exception
    // then propagates out of bind and out of both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
