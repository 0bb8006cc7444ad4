/*
 * Builds a typed holder for the views of the login_activity layout. inflate turns the layout into
 * a view tree without attaching it, adds it to a parent only if asked, and hands the root to bind.
 * bind looks up twenty required child views by id and passes them to the private constructor. A
 * binding exists only when every lookup succeeded, so each public field is non-null for the
 * binding's whole life. Callers use inflate, or bind when the tree was inflated elsewhere. The
 * fields point at the same views that stay in the tree, so changes made through them show on
 * screen.
 */
package com.selbelia.hrplus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.login.R;
import com.selbelia.hrplus.login.widget.InputView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one reference per required child of login_activity plus the root. All of them are final,
 * so they never change after construction, and the class keeps no other state.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root to that type,
   * so a layout whose top element is another type fails inside bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneVerify;

  @NonNull
  public final InputView ivAccount;

  @NonNull
  public final InputView ivCaptcha;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final InputView ivPwd;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final TextView tvAccountWarn;

  @NonNull
  public final TextView tvForgotpwd;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvOnekey;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final LinearLayout vgPhoneVerify;

  @NonNull
  public final RelativeLayout vgPwd;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private so that only bind can build an instance, and only after each argument has been checked
   * for null. The argument order matches the new call at the end of bind, so a view added to the
   * layout must be added in both places.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhoneVerify,
      @NonNull InputView ivAccount, @NonNull InputView ivCaptcha, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPrivacy, @NonNull InputView ivPwd, @NonNull LinearLayout llPrivacy,
      @NonNull MagicIndicator miIndicator, @NonNull TextView tvAccountWarn,
      @NonNull TextView tvForgotpwd, @NonNull TextView tvLanguage, @NonNull TextView tvLoginType,
      @NonNull TextView tvOnekey, @NonNull TextView tvPrivacy, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifyCode,
      @NonNull LinearLayout vgPhoneVerify, @NonNull RelativeLayout vgPwd,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.etPhoneVerify = etPhoneVerify;
    this.ivAccount = ivAccount;
    this.ivCaptcha = ivCaptcha;
    this.ivLogo = ivLogo;
    this.ivPrivacy = ivPrivacy;
    this.ivPwd = ivPwd;
    this.llPrivacy = llPrivacy;
    this.miIndicator = miIndicator;
    this.tvAccountWarn = tvAccountWarn;
    this.tvForgotpwd = tvForgotpwd;
    this.tvLanguage = tvLanguage;
    this.tvLoginType = tvLoginType;
    this.tvOnekey = tvOnekey;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvVerifyCode = tvVerifyCode;
    this.vgPhoneVerify = vgPhoneVerify;
    this.vgPwd = vgPwd;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from a container and is not
   * attached, so the caller must add getRoot() to a window or container, for example with
   * setContentView.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced to add the view.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach. LayoutInflater then
    // returns the layout's own root rather than the parent and uses parent only to build layout
    // params. The attach is done by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, such as a view set with setContentView. If a view
   * is absent it throws NullPointerException naming the first missing id, checking in the order of
   * the fields.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up. After a break out of the labeled block it still
    // holds the id that failed, and that id is what the error message reports.
    int id;
    // Each lookup breaks out of this block on null, which skips the return, so control reaches the
    // code after the block only on failure. Example: if tv_submit is absent, the lookups up to
    // tv_privacy succeed, id is left as R.id.tv_submit, and the exception names it.
    missingId: {
      id = R.id.et_phone_verify;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // if rootView is not a ViewGroup, in which case this first check already fails.
      EditText etPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVerify == null) {
        break missingId;
      }

      id = R.id.iv_account;
      InputView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      InputView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      InputView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.tv_account_warn;
      TextView tvAccountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountWarn == null) {
        break missingId;
      }

      id = R.id.tv_forgotpwd;
      TextView tvForgotpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotpwd == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_onekey;
      TextView tvOnekey = ViewBindings.findChildViewById(rootView, id);
      if (tvOnekey == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.vg_phone_verify;
      LinearLayout vgPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (vgPhoneVerify == null) {
        break missingId;
      }

      id = R.id.vg_pwd;
      RelativeLayout vgPwd = ViewBindings.findChildViewById(rootView, id);
      if (vgPwd == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast assumes the layout's root
      // element is a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, etPhoneVerify, ivAccount,
          ivCaptcha, ivLogo, ivPrivacy, ivPwd, llPrivacy, miIndicator, tvAccountWarn, tvForgotpwd,
          tvLanguage, tvLoginType, tvOnekey, tvPrivacy, tvSubmit, tvTitle, tvVerifyCode,
          vgPhoneVerify, vgPwd, webContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It can itself throw Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
