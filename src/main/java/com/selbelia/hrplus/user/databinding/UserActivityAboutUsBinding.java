/*
 * Gives typed access to the views of the user_activity_about_us layout. inflate creates the tree
 * and delegates to bind, which resolves thirteen child views by id in field order. bind passes
 * them, with the root cast to ConstraintLayout, into the private constructor. Image views, text
 * views and layout groups each keep their concrete type in final fields, so callers can use
 * type-specific methods without casting. Any missing id stops binding with a NullPointerException
 * that names that id.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

/**
 * Final, and built only by bind, so every instance reflects one complete lookup pass over a single
 * view tree.
 */
public final class UserActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView ivNewverArrow;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvContactTel;

  @NonNull
  public final TextView tvEnterpriseMail;

  @NonNull
  public final TextView tvNewversion;

  @NonNull
  public final TextView tvVersion;

  /**
   * vgCheckUpdate is a ConstraintLayout while the other vg fields are RelativeLayouts; a field's
   * type must match the view class in the layout, or bind fails on assignment.
   */
  @NonNull
  public final ConstraintLayout vgCheckUpdate;

  @NonNull
  public final RelativeLayout vgContactUs;

  @NonNull
  public final RelativeLayout vgEnterpriseMailbox;

  @NonNull
  public final RelativeLayout vgPrivacyPolicy;

  @NonNull
  public final RelativeLayout vgServiceArgeement;

  /**
   * Parameters follow the field order: thirteen children plus the root, with several of the same
   * type, so a positional mix-up would not be caught by the compiler.
   */
  private UserActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLogo,
      @NonNull ImageView ivNewverArrow, @NonNull ImageView ivReturn, @NonNull TextView tvAppname,
      @NonNull TextView tvContactTel, @NonNull TextView tvEnterpriseMail,
      @NonNull TextView tvNewversion, @NonNull TextView tvVersion,
      @NonNull ConstraintLayout vgCheckUpdate, @NonNull RelativeLayout vgContactUs,
      @NonNull RelativeLayout vgEnterpriseMailbox, @NonNull RelativeLayout vgPrivacyPolicy,
      @NonNull RelativeLayout vgServiceArgeement) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.ivNewverArrow = ivNewverArrow;
    this.ivReturn = ivReturn;
    this.tvAppname = tvAppname;
    this.tvContactTel = tvContactTel;
    this.tvEnterpriseMail = tvEnterpriseMail;
    this.tvNewversion = tvNewversion;
    this.tvVersion = tvVersion;
    this.vgCheckUpdate = vgCheckUpdate;
    this.vgContactUs = vgContactUs;
    this.vgEnterpriseMailbox = vgEnterpriseMailbox;
    this.vgPrivacyPolicy = vgPrivacyPolicy;
    this.vgServiceArgeement = vgServiceArgeement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root; the caller decides where to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams here; attaching is done explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.user_activity_about_us, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both icon_logo
      // and tv_version absent, the exception names icon_logo because its check runs first.
      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iv_newver_arrow;
      ImageView ivNewverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNewverArrow == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_contact_tel;
      TextView tvContactTel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTel == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_mail;
      TextView tvEnterpriseMail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseMail == null) {
        break missingId;
      }

      id = R.id.tv_newversion;
      TextView tvNewversion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewversion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout local, so a view of another class under this
      // id throws ClassCastException here instead of taking the missing-view path.
      id = R.id.vg_check_update;
      ConstraintLayout vgCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vgCheckUpdate == null) {
        break missingId;
      }

      id = R.id.vg_contact_us;
      RelativeLayout vgContactUs = ViewBindings.findChildViewById(rootView, id);
      if (vgContactUs == null) {
        break missingId;
      }

      id = R.id.vg_enterprise_mailbox;
      RelativeLayout vgEnterpriseMailbox = ViewBindings.findChildViewById(rootView, id);
      if (vgEnterpriseMailbox == null) {
        break missingId;
      }

      id = R.id.vg_privacy_policy;
      RelativeLayout vgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (vgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.vg_service_argeement;
      RelativeLayout vgServiceArgeement = ViewBindings.findChildViewById(rootView, id);
      if (vgServiceArgeement == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new UserActivityAboutUsBinding((ConstraintLayout) rootView, iconLogo, ivNewverArrow,
          ivReturn, tvAppname, tvContactTel, tvEnterpriseMail, tvNewversion, tvVersion,
          vgCheckUpdate, vgContactUs, vgEnterpriseMailbox, vgPrivacyPolicy, vgServiceArgeement);
    }
    // Resolves the last assigned id, which belongs to the check that failed, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
