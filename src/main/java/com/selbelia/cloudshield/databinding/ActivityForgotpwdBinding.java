/*
 * Holds typed references to 24 child views of the activity_forgotpwd layout plus its LinearLayout
 * root. These are five editable text fields, five images, ten text views, three ConstraintLayouts
 * and one CommonTitleView. The inflate overloads both funnel into bind, which resolves all 24 ids
 * in one pass and only then calls the constructor, so no half-bound instance exists. After that
 * the public final fields stay fixed for the life of the object.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.R;

public final class ActivityForgotpwdBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the passed root to LinearLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLoginDomain;

  @NonNull
  public final ConstraintLayout ctOldPwd;

  /**
   * Looked up under the underscored id ct_verificationcod; the field name drops the underscore.
   */
  @NonNull
  public final ConstraintLayout ctVerificationcod;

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

  /**
   * Looked up under the underscored id tv_changepwd.
   */
  @NonNull
  public final AppCompatTextView tvChangepwd;

  @NonNull
  public final AppCompatTextView tvDomain;

  /**
   * Despite the tv prefix, this field and tvNewpasswordAgainName, tvOldpasswordName and
   * tvVerificationCode are AppCompatEditText, so they accept input and their getText returns an
   * Editable.
   */
  @NonNull
  public final AppCompatEditText tvDomainName;

  @NonNull
  public final AppCompatTextView tvLoginDomain;

  @NonNull
  public final AppCompatEditText tvNewpasswordAgainName;

  @NonNull
  public final AppCompatEditText tvOldpasswordName;

  @NonNull
  public final AppCompatTextView tvSubmitBtn;

  /**
   * The title ids skip 02 and include both tvTitle04 and tvTitle4. These are two separate required
   * ids, and bind fails if either is missing from the layout.
   */
  @NonNull
  public final AppCompatTextView tvTitle01;

  @NonNull
  public final AppCompatTextView tvTitle03;

  @NonNull
  public final AppCompatTextView tvTitle04;

  @NonNull
  public final AppCompatTextView tvTitle05;

  @NonNull
  public final AppCompatTextView tvTitle06;

  @NonNull
  public final AppCompatTextView tvTitle4;

  @NonNull
  public final AppCompatEditText tvVerificationCode;

  /**
   * Only bind calls this, in the same order as its lookups. A new required view needs a field, a
   * parameter, an assignment here and a lookup step in bind. Leaving out the assignment fails
   * compilation because every field is final.
   */
  private ActivityForgotpwdBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLoginDomain, @NonNull ConstraintLayout ctOldPwd,
      @NonNull ConstraintLayout ctVerificationcod, @NonNull CommonTitleView ctchangepwdTitle,
      @NonNull AppCompatEditText etNewpasswordName,
      @NonNull AppCompatImageView ivNewpasswordAgainIcon,
      @NonNull AppCompatImageView ivNewpasswordIcon, @NonNull AppCompatImageView ivOldpasswordIcon,
      @NonNull AppCompatImageView ivtvDomainArrow,
      @NonNull AppCompatImageView ivtvVerificationCode, @NonNull AppCompatTextView tvChangepwd,
      @NonNull AppCompatTextView tvDomain, @NonNull AppCompatEditText tvDomainName,
      @NonNull AppCompatTextView tvLoginDomain,
      @NonNull AppCompatEditText tvNewpasswordAgainName,
      @NonNull AppCompatEditText tvOldpasswordName, @NonNull AppCompatTextView tvSubmitBtn,
      @NonNull AppCompatTextView tvTitle01, @NonNull AppCompatTextView tvTitle03,
      @NonNull AppCompatTextView tvTitle04, @NonNull AppCompatTextView tvTitle05,
      @NonNull AppCompatTextView tvTitle06, @NonNull AppCompatTextView tvTitle4,
      @NonNull AppCompatEditText tvVerificationCode) {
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
    this.tvChangepwd = tvChangepwd;
    this.tvDomain = tvDomain;
    this.tvDomainName = tvDomainName;
    this.tvLoginDomain = tvLoginDomain;
    this.tvNewpasswordAgainName = tvNewpasswordAgainName;
    this.tvOldpasswordName = tvOldpasswordName;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvTitle01 = tvTitle01;
    this.tvTitle03 = tvTitle03;
    this.tvTitle04 = tvTitle04;
    this.tvTitle05 = tvTitle05;
    this.tvTitle06 = tvTitle06;
    this.tvTitle4 = tvTitle4;
    this.tvVerificationCode = tvVerificationCode;
  }

  /**
   * Returns the same LinearLayout that bind received, with a narrower type than
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes have no parent to
   * resolve against and are ignored.
   */
  @NonNull
  public static ActivityForgotpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot true it would return the parent,
    // and bind would then search and cast the parent instead of this layout's root. Attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgotpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated activity_forgotpwd layout, or any LinearLayout whose subtree
   * holds all 24 ids. If an id occurs more than once, only the view findViewById returns first is
   * bound.
   */
  @NonNull
  public static ActivityForgotpwdBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before calling findViewById, so on a break id names exactly the missing
    // view. Example: with every view present except tvSubmitBtn, the first 16 lookups succeed, id
    // becomes R.id.tvSubmitBtn and the remaining seven lookups are skipped. Only tvSubmitBtn is
    // reported, even if later ids are also absent.
    missingId: {
      id = R.id.clLoginDomain;
      ConstraintLayout clLoginDomain = rootView.findViewById(id);
      if (clLoginDomain == null) {
        break missingId;
      }

      id = R.id.ctOldPwd;
      ConstraintLayout ctOldPwd = rootView.findViewById(id);
      if (ctOldPwd == null) {
        break missingId;
      }

      id = R.id.ct_verificationcod;
      ConstraintLayout ctVerificationcod = rootView.findViewById(id);
      if (ctVerificationcod == null) {
        break missingId;
      }

      id = R.id.ctchangepwdTitle;
      CommonTitleView ctchangepwdTitle = rootView.findViewById(id);
      if (ctchangepwdTitle == null) {
        break missingId;
      }

      id = R.id.etNewpasswordName;
      // The local's declared type drives an implicit cast of the lookup result. An id that exists
      // on a different widget class therefore throws ClassCastException here instead of taking the
      // missing-view path.
      AppCompatEditText etNewpasswordName = rootView.findViewById(id);
      if (etNewpasswordName == null) {
        break missingId;
      }

      id = R.id.ivNewpasswordAgainIcon;
      AppCompatImageView ivNewpasswordAgainIcon = rootView.findViewById(id);
      if (ivNewpasswordAgainIcon == null) {
        break missingId;
      }

      id = R.id.ivNewpasswordIcon;
      AppCompatImageView ivNewpasswordIcon = rootView.findViewById(id);
      if (ivNewpasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivOldpasswordIcon;
      AppCompatImageView ivOldpasswordIcon = rootView.findViewById(id);
      if (ivOldpasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivtvDomainArrow;
      AppCompatImageView ivtvDomainArrow = rootView.findViewById(id);
      if (ivtvDomainArrow == null) {
        break missingId;
      }

      id = R.id.ivtvVerificationCode;
      AppCompatImageView ivtvVerificationCode = rootView.findViewById(id);
      if (ivtvVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_changepwd;
      AppCompatTextView tvChangepwd = rootView.findViewById(id);
      if (tvChangepwd == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      AppCompatTextView tvDomain = rootView.findViewById(id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvDomainName;
      AppCompatEditText tvDomainName = rootView.findViewById(id);
      if (tvDomainName == null) {
        break missingId;
      }

      id = R.id.tvLoginDomain;
      AppCompatTextView tvLoginDomain = rootView.findViewById(id);
      if (tvLoginDomain == null) {
        break missingId;
      }

      id = R.id.tvNewpasswordAgainName;
      AppCompatEditText tvNewpasswordAgainName = rootView.findViewById(id);
      if (tvNewpasswordAgainName == null) {
        break missingId;
      }

      id = R.id.tvOldpasswordName;
      AppCompatEditText tvOldpasswordName = rootView.findViewById(id);
      if (tvOldpasswordName == null) {
        break missingId;
      }

      id = R.id.tvSubmitBtn;
      AppCompatTextView tvSubmitBtn = rootView.findViewById(id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle01;
      AppCompatTextView tvTitle01 = rootView.findViewById(id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = R.id.tvTitle03;
      AppCompatTextView tvTitle03 = rootView.findViewById(id);
      if (tvTitle03 == null) {
        break missingId;
      }

      id = R.id.tvTitle04;
      AppCompatTextView tvTitle04 = rootView.findViewById(id);
      if (tvTitle04 == null) {
        break missingId;
      }

      id = R.id.tvTitle05;
      AppCompatTextView tvTitle05 = rootView.findViewById(id);
      if (tvTitle05 == null) {
        break missingId;
      }

      id = R.id.tvTitle06;
      AppCompatTextView tvTitle06 = rootView.findViewById(id);
      if (tvTitle06 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      AppCompatTextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvVerificationCode;
      AppCompatEditText tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root cast runs here, after every
      // child check, so a wrong root class shows up only once all children were found.
      return new ActivityForgotpwdBinding((LinearLayout) rootView, clLoginDomain, ctOldPwd,
          ctVerificationcod, ctchangepwdTitle, etNewpasswordName, ivNewpasswordAgainIcon,
          ivNewpasswordIcon, ivOldpasswordIcon, ivtvDomainArrow, ivtvVerificationCode, tvChangepwd,
          tvDomain, tvDomainName, tvLoginDomain, tvNewpasswordAgainName, tvOldpasswordName,
          tvSubmitBtn, tvTitle01, tvTitle03, tvTitle04, tvTitle05, tvTitle06, tvTitle4,
          tvVerificationCode);
    }
    // Converts the numeric id left by the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
