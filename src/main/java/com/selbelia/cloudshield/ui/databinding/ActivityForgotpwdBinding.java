/*
 * Binds the views of the activity_forgotpwd layout to typed, final fields, so callers reach them
 * without their own findViewById calls. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the new tree to bind, or by calling bind directly on a tree
 * that is already inflated. bind looks up each required child by ID in a fixed order and builds
 * the object only once every lookup has found its view. The first lookup that comes back null
 * aborts with a NullPointerException that names that ID. Once built, an instance never changes,
 * because every field is final and is set only in the private constructor.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.ui.R;

public final class ActivityForgotpwdBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot. bind casts the passed view
   * to FrameLayout only after all lookups succeed, so a tree whose root is another type fails
   * there with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLoginDomain;

  @NonNull
  public final LinearLayout ctOldPwd;

  @NonNull
  public final LinearLayout ctVerificationcod;

  @NonNull
  public final CommonTitleView ctchangepwdTitle;

  @NonNull
  public final AppCompatEditText etNewpasswordName;

  @NonNull
  public final AppCompatImageView ivNewpasswordAgainIcon;

  @NonNull
  public final AppCompatImageView ivNewpasswordIcon;

  @NonNull
  public final AppCompatImageView ivOldpasswordIcon;

  @NonNull
  public final AppCompatImageView ivtvDomainArrow;

  @NonNull
  public final AppCompatImageView ivtvVerificationCode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvChangepwd;

  @NonNull
  public final AppCompatTextView tvDomain;

  @NonNull
  public final AppCompatEditText tvDomainName;

  @NonNull
  public final AppCompatTextView tvLoginDomain;

  @NonNull
  public final AppCompatEditText tvNewpasswordAgainName;

  @NonNull
  public final AppCompatEditText tvOldpasswordName;

  @NonNull
  public final AppCompatTextView tvPwdRule;

  @NonNull
  public final AppCompatTextView tvSubmitBtn;

  @NonNull
  public final AppCompatTextView tvTitle01;

  @NonNull
  public final AppCompatTextView tvTitle03;

  @NonNull
  public final AppCompatTextView tvTitle04;

  @NonNull
  public final AppCompatTextView tvTitle05;

  @NonNull
  public final AppCompatTextView tvTitle4;

  @NonNull
  public final AppCompatEditText tvVerificationCode;

  /**
   * The WebView is bound like any other child and is the last lookup in bind, so it is reported as
   * missing only when every earlier view was found.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only path to an instance. It stores each reference in the same order
   * as the fields and does no checking of its own.
   */
  private ActivityForgotpwdBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLoginDomain, @NonNull LinearLayout ctOldPwd,
      @NonNull LinearLayout ctVerificationcod, @NonNull CommonTitleView ctchangepwdTitle,
      @NonNull AppCompatEditText etNewpasswordName,
      @NonNull AppCompatImageView ivNewpasswordAgainIcon,
      @NonNull AppCompatImageView ivNewpasswordIcon, @NonNull AppCompatImageView ivOldpasswordIcon,
      @NonNull AppCompatImageView ivtvDomainArrow, @NonNull AppCompatImageView ivtvVerificationCode,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvChangepwd,
      @NonNull AppCompatTextView tvDomain, @NonNull AppCompatEditText tvDomainName,
      @NonNull AppCompatTextView tvLoginDomain,
      @NonNull AppCompatEditText tvNewpasswordAgainName,
      @NonNull AppCompatEditText tvOldpasswordName, @NonNull AppCompatTextView tvPwdRule,
      @NonNull AppCompatTextView tvSubmitBtn, @NonNull AppCompatTextView tvTitle01,
      @NonNull AppCompatTextView tvTitle03, @NonNull AppCompatTextView tvTitle04,
      @NonNull AppCompatTextView tvTitle05, @NonNull AppCompatTextView tvTitle4,
      @NonNull AppCompatEditText tvVerificationCode, @NonNull WebView webview) {
    this.rootView = rootView;
    this.clLoginDomain = clLoginDomain;
    this.ctOldPwd = ctOldPwd;
    this.ctVerificationcod = ctVerificationcod;
    this.ctchangepwdTitle = ctchangepwdTitle;
    this.etNewpasswordName = etNewpasswordName;
    this.ivNewpasswordAgainIcon = ivNewpasswordAgainIcon;
    this.ivNewpasswordIcon = ivNewpasswordIcon;
    this.ivOldpasswordIcon = ivOldpasswordIcon;
    this.ivtvDomainArrow = ivtvDomainArrow;
    this.ivtvVerificationCode = ivtvVerificationCode;
    this.llContainer = llContainer;
    this.tvChangepwd = tvChangepwd;
    this.tvDomain = tvDomain;
    this.tvDomainName = tvDomainName;
    this.tvLoginDomain = tvLoginDomain;
    this.tvNewpasswordAgainName = tvNewpasswordAgainName;
    this.tvOldpasswordName = tvOldpasswordName;
    this.tvPwdRule = tvPwdRule;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvTitle01 = tvTitle01;
    this.tvTitle03 = tvTitle03;
    this.tvTitle04 = tvTitle04;
    this.tvTitle05 = tvTitle05;
    this.tvTitle4 = tvTitle4;
    this.tvVerificationCode = tvVerificationCode;
    this.webview = webview;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FrameLayout, so callers can use FrameLayout
   * methods without a cast. It returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the inflater has nothing to
   * derive layout parameters from for the root, so the caller must place the root somewhere, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityForgotpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false only lets the inflater build layout parameters for
   * the root. With true, the root is also added to parent, so parent must then be non-null or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityForgotpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. bind needs that root, and the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_forgotpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a required view is missing, the exception is thrown
    // after root has already become a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries this layout's IDs and searches the descendants of rootView
   * for each one with ViewBindings.findChildViewById. It either returns a fully populated binding
   * or throws, and it never returns a partial one.
   */
  @NonNull
  public static ActivityForgotpwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failure. Each lookup stores its ID in id before
    // searching, and break missingId jumps past the return to the error code, where id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.clLoginDomain;
      ConstraintLayout clLoginDomain = ViewBindings.findChildViewById(rootView, id);
      if (clLoginDomain == null) {
        break missingId;
      }

      id = R.id.ctOldPwd;
      LinearLayout ctOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ctOldPwd == null) {
        break missingId;
      }

      // Resource names with underscores, such as ct_verificationcod, ll_container, tv_changepwd
      // and tv_pwd_rule, are bound to camel-case fields. A missing-view message shows the R.id
      // name, not the field name.
      id = R.id.ct_verificationcod;
      LinearLayout ctVerificationcod = ViewBindings.findChildViewById(rootView, id);
      if (ctVerificationcod == null) {
        break missingId;
      }

      id = R.id.ctchangepwdTitle;
      CommonTitleView ctchangepwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctchangepwdTitle == null) {
        break missingId;
      }

      id = R.id.etNewpasswordName;
      AppCompatEditText etNewpasswordName = ViewBindings.findChildViewById(rootView, id);
      if (etNewpasswordName == null) {
        break missingId;
      }

      id = R.id.ivNewpasswordAgainIcon;
      AppCompatImageView ivNewpasswordAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewpasswordAgainIcon == null) {
        break missingId;
      }

      id = R.id.ivNewpasswordIcon;
      AppCompatImageView ivNewpasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewpasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivOldpasswordIcon;
      AppCompatImageView ivOldpasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOldpasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivtvDomainArrow;
      AppCompatImageView ivtvDomainArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivtvDomainArrow == null) {
        break missingId;
      }

      id = R.id.ivtvVerificationCode;
      AppCompatImageView ivtvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivtvVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_changepwd;
      AppCompatTextView tvChangepwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangepwd == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      AppCompatTextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvDomainName;
      AppCompatEditText tvDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainName == null) {
        break missingId;
      }

      id = R.id.tvLoginDomain;
      AppCompatTextView tvLoginDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDomain == null) {
        break missingId;
      }

      id = R.id.tvNewpasswordAgainName;
      AppCompatEditText tvNewpasswordAgainName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewpasswordAgainName == null) {
        break missingId;
      }

      id = R.id.tvOldpasswordName;
      AppCompatEditText tvOldpasswordName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldpasswordName == null) {
        break missingId;
      }

      id = R.id.tv_pwd_rule;
      AppCompatTextView tvPwdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRule == null) {
        break missingId;
      }

      id = R.id.tvSubmitBtn;
      AppCompatTextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle01;
      AppCompatTextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = R.id.tvTitle03;
      AppCompatTextView tvTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle03 == null) {
        break missingId;
      }

      id = R.id.tvTitle04;
      AppCompatTextView tvTitle04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle04 == null) {
        break missingId;
      }

      id = R.id.tvTitle05;
      AppCompatTextView tvTitle05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      AppCompatTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvVerificationCode;
      AppCompatEditText tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have succeeded. The argument order must match the
      // constructor's parameters exactly, because many neighbouring parameters share a type and a
      // swap would still compile while binding the wrong views.
      return new ActivityForgotpwdBinding((FrameLayout) rootView, clLoginDomain, ctOldPwd,
          ctVerificationcod, ctchangepwdTitle, etNewpasswordName, ivNewpasswordAgainIcon,
          ivNewpasswordIcon, ivOldpasswordIcon, ivtvDomainArrow, ivtvVerificationCode, llContainer,
          tvChangepwd, tvDomain, tvDomainName, tvLoginDomain, tvNewpasswordAgainName,
          tvOldpasswordName, tvPwdRule, tvSubmitBtn, tvTitle01, tvTitle03, tvTitle04, tvTitle05,
          tvTitle4, tvVerificationCode, webview);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form. For
    // example, if clLoginDomain is found but ctOldPwd is not, id holds R.id.ctOldPwd and the
    // message ends with id/ctOldPwd. Only the first missing view is reported, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of inflate unless a caller catches it,
    // and no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
