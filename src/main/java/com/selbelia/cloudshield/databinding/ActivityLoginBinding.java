/*
 * Holds typed references to 13 child views of the activity_login layout plus its ConstraintLayout
 * root. These are two editable text fields, five images, five text views and one nested
 * ConstraintLayout. Both inflate overloads end in bind, which resolves every id before
 * constructing the object, so each public field is non-null from the moment a binding exists.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so any view
   * passed to bind must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name, clLoginDomain, as the forgot-password binding. Each bind call searches
   * only the root it is given, so the two layouts do not interfere.
   */
  @NonNull
  public final ConstraintLayout clLoginDomain;

  @NonNull
  public final AppCompatEditText etLoginPwd;

  @NonNull
  public final AppCompatEditText etLoginUserName;

  @NonNull
  public final AppCompatImageView ivLoginDelete;

  @NonNull
  public final AppCompatImageView ivLoginDomainArrow;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final AppCompatImageView ivLoginPwdIcon;

  @NonNull
  public final AppCompatImageView ivLoginTick;

  @NonNull
  public final AppCompatTextView tvForgotPwd;

  @NonNull
  public final AppCompatTextView tvLoginAgree;

  @NonNull
  public final AppCompatTextView tvLoginAgreement;

  @NonNull
  public final AppCompatTextView tvLoginBtn;

  @NonNull
  public final AppCompatTextView tvLoginDomain;

  /**
   * Private; its parameter order mirrors the lookup order in bind, and every argument arrives
   * already null-checked.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginDomain, @NonNull AppCompatEditText etLoginPwd,
      @NonNull AppCompatEditText etLoginUserName, @NonNull AppCompatImageView ivLoginDelete,
      @NonNull AppCompatImageView ivLoginDomainArrow, @NonNull AppCompatImageView ivLoginLogo,
      @NonNull AppCompatImageView ivLoginPwdIcon, @NonNull AppCompatImageView ivLoginTick,
      @NonNull AppCompatTextView tvForgotPwd, @NonNull AppCompatTextView tvLoginAgree,
      @NonNull AppCompatTextView tvLoginAgreement, @NonNull AppCompatTextView tvLoginBtn,
      @NonNull AppCompatTextView tvLoginDomain) {
    this.rootView = rootView;
    this.clLoginDomain = clLoginDomain;
    this.etLoginPwd = etLoginPwd;
    this.etLoginUserName = etLoginUserName;
    this.ivLoginDelete = ivLoginDelete;
    this.ivLoginDomainArrow = ivLoginDomainArrow;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginPwdIcon = ivLoginPwdIcon;
    this.ivLoginTick = ivLoginTick;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginDomain = tvLoginDomain;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the exact view bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater ignores layout_ attributes on the root element.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives this layout's
    // ConstraintLayout, never the parent that attachToRoot would return.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers the root and all its descendants. Each local's declared type adds an
   * implicit cast, so a matching id on the wrong widget class throws ClassCastException instead of
   * reaching the missing-view path.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block handles every miss. Each step assigns id first, so a break leaves id
    // naming the view not found. Example: if etLoginUserName is absent, clLoginDomain and
    // etLoginPwd bind, id becomes R.id.etLoginUserName, the last ten lookups are skipped and the
    // message names that id.
    missingId: {
      id = R.id.clLoginDomain;
      ConstraintLayout clLoginDomain = rootView.findViewById(id);
      if (clLoginDomain == null) {
        break missingId;
      }

      id = R.id.etLoginPwd;
      AppCompatEditText etLoginPwd = rootView.findViewById(id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.etLoginUserName;
      AppCompatEditText etLoginUserName = rootView.findViewById(id);
      if (etLoginUserName == null) {
        break missingId;
      }

      id = R.id.ivLoginDelete;
      AppCompatImageView ivLoginDelete = rootView.findViewById(id);
      if (ivLoginDelete == null) {
        break missingId;
      }

      id = R.id.ivLoginDomainArrow;
      AppCompatImageView ivLoginDomainArrow = rootView.findViewById(id);
      if (ivLoginDomainArrow == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      AppCompatImageView ivLoginLogo = rootView.findViewById(id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ivLoginPwdIcon;
      AppCompatImageView ivLoginPwdIcon = rootView.findViewById(id);
      if (ivLoginPwdIcon == null) {
        break missingId;
      }

      id = R.id.ivLoginTick;
      AppCompatImageView ivLoginTick = rootView.findViewById(id);
      if (ivLoginTick == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      AppCompatTextView tvForgotPwd = rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginAgree;
      AppCompatTextView tvLoginAgree = rootView.findViewById(id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tvLoginAgreement;
      AppCompatTextView tvLoginAgreement = rootView.findViewById(id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      AppCompatTextView tvLoginBtn = rootView.findViewById(id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvLoginDomain;
      AppCompatTextView tvLoginDomain = rootView.findViewById(id);
      if (tvLoginDomain == null) {
        break missingId;
      }

      // The root is cast only after all 13 child lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clLoginDomain, etLoginPwd,
          etLoginUserName, ivLoginDelete, ivLoginDomainArrow, ivLoginLogo, ivLoginPwdIcon,
          ivLoginTick, tvForgotPwd, tvLoginAgree, tvLoginAgreement, tvLoginBtn, tvLoginDomain);
    }
    // Only the first missing id is reported, because the break skips every later check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
