/*
 * Exposes the activity_update_pwd layout as typed fields: a LinearLayout root plus ten named
 * children, among them a title bar, a password input, a submit text and three title texts. Callers
 * either inflate, which always delegates to bind, or bind a tree that is already inflated. bind
 * looks each child up by id in a fixed order. It builds the object only when every view is
 * present, and otherwise throws, naming the first view that is absent.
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

public final class ActivityUpdatePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting rootView, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout domainLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView addDomainText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView titleText01;

  @NonNull
  public final AppCompatTextView titleText02;

  @NonNull
  public final AppCompatTextView titleText03;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Private: instances come only from bind, and bind passes a value for every argument only after
   * each lookup returned non-null.
   */
  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout domainLayout, @NonNull CommonTitleView titleView,
      @NonNull AppCompatEditText passwordInput, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView addDomainText, @NonNull AppCompatTextView submitText,
      @NonNull AppCompatTextView titleText01, @NonNull AppCompatTextView titleText02,
      @NonNull AppCompatTextView titleText03, @NonNull AppCompatTextView userNameText) {
    this.rootLayout = rootLayout;
    this.domainLayout = domainLayout;
    this.titleView = titleView;
    this.passwordInput = passwordInput;
    this.iconImage = iconImage;
    this.addDomainText = addDomainText;
    this.submitText = submitText;
    this.titleText01 = titleText01;
    this.titleText02 = titleText02;
    this.titleText03 = titleText03;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the root's layout_* attributes are not turned into
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the return
    // inside runs only when all ten views are found. The label shares its name with the local
    // String after the block, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.clUpdatePwdDomain;
      ConstraintLayout domainLayout = rootView.findViewById(id);
      if (domainLayout == null) {
        break missingId;
      }

      id = R.id.ctUpdatePwdTitle;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.etUpdatePwdPwd;
      AppCompatEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ivUpdatePwdIcon;
      AppCompatImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvAddDomainDomain;
      AppCompatTextView addDomainText = rootView.findViewById(id);
      if (addDomainText == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdSubmit;
      AppCompatTextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdTitle01;
      AppCompatTextView titleText01 = rootView.findViewById(id);
      if (titleText01 == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdTitle02;
      AppCompatTextView titleText02 = rootView.findViewById(id);
      if (titleText02 == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdTitle03;
      AppCompatTextView titleText03 = rootView.findViewById(id);
      if (titleText03 == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdUserName;
      AppCompatTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A tree with every id present but a root
      // of another type therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, domainLayout, titleView,
          passwordInput, iconImage, addDomainText, submitText, titleText01, titleText02, titleText03,
          userNameText);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if
    // tvUpdatePwdSubmit is absent, the first five lookups pass and the message ends with that
    // entry's resource name, in the package:id/tvUpdatePwdSubmit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
