/*
 * Binds the views of the activity_update_pwd layout, whose root is a LinearLayout, to ten typed,
 * final fields. Either inflate overload inflates the layout and passes the tree to bind. bind
 * looks up each child by ID in field order and builds the binding only when every lookup has found
 * its view. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.selbelia.cloudshield.ui.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.ui.R;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout only after every lookup has
   * succeeded, so a root of another type fails at that point with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null by construction, because the constructor is called only after
   * every lookup in bind has succeeded.
   */
  @NonNull
  public final ConstraintLayout clUpdatePwdDomain;

  @NonNull
  public final CommonTitleView ctUpdatePwdTitle;

  @NonNull
  public final AppCompatEditText etUpdatePwdPwd;

  @NonNull
  public final AppCompatImageView ivUpdatePwdIcon;

  @NonNull
  public final AppCompatTextView tvAddDomainDomain;

  @NonNull
  public final AppCompatTextView tvUpdatePwdSubmit;

  @NonNull
  public final AppCompatTextView tvUpdatePwdTitle01;

  @NonNull
  public final AppCompatTextView tvUpdatePwdTitle02;

  @NonNull
  public final AppCompatTextView tvUpdatePwdTitle03;

  @NonNull
  public final AppCompatTextView tvUpdatePwdUserName;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them.
   */
  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUpdatePwdDomain, @NonNull CommonTitleView ctUpdatePwdTitle,
      @NonNull AppCompatEditText etUpdatePwdPwd, @NonNull AppCompatImageView ivUpdatePwdIcon,
      @NonNull AppCompatTextView tvAddDomainDomain, @NonNull AppCompatTextView tvUpdatePwdSubmit,
      @NonNull AppCompatTextView tvUpdatePwdTitle01,
      @NonNull AppCompatTextView tvUpdatePwdTitle02,
      @NonNull AppCompatTextView tvUpdatePwdTitle03,
      @NonNull AppCompatTextView tvUpdatePwdUserName) {
    this.rootView = rootView;
    this.clUpdatePwdDomain = clUpdatePwdDomain;
    this.ctUpdatePwdTitle = ctUpdatePwdTitle;
    this.etUpdatePwdPwd = etUpdatePwdPwd;
    this.ivUpdatePwdIcon = ivUpdatePwdIcon;
    this.tvAddDomainDomain = tvAddDomainDomain;
    this.tvUpdatePwdSubmit = tvUpdatePwdSubmit;
    this.tvUpdatePwdTitle01 = tvUpdatePwdTitle01;
    this.tvUpdatePwdTitle02 = tvUpdatePwdTitle02;
    this.tvUpdatePwdTitle03 = tvUpdatePwdTitle03;
    this.tvUpdatePwdUserName = tvUpdatePwdUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or parent.addView throws. The attach is done
   * before bind, so a missing view is reported after the root has already been added.
   */
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout's own root is returned, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each ID. The shared id variable is written before
   * each search so the error path knows which lookup failed.
   */
  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clUpdatePwdDomain;
      ConstraintLayout clUpdatePwdDomain = ViewBindings.findChildViewById(rootView, id);
      if (clUpdatePwdDomain == null) {
        break missingId;
      }

      id = R.id.ctUpdatePwdTitle;
      CommonTitleView ctUpdatePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctUpdatePwdTitle == null) {
        break missingId;
      }

      id = R.id.etUpdatePwdPwd;
      AppCompatEditText etUpdatePwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatePwdPwd == null) {
        break missingId;
      }

      id = R.id.ivUpdatePwdIcon;
      AppCompatImageView ivUpdatePwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePwdIcon == null) {
        break missingId;
      }

      id = R.id.tvAddDomainDomain;
      AppCompatTextView tvAddDomainDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomainDomain == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdSubmit;
      AppCompatTextView tvUpdatePwdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdSubmit == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdTitle01;
      AppCompatTextView tvUpdatePwdTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdTitle01 == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdTitle02;
      AppCompatTextView tvUpdatePwdTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdTitle02 == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdTitle03;
      AppCompatTextView tvUpdatePwdTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdTitle03 == null) {
        break missingId;
      }

      id = R.id.tvUpdatePwdUserName;
      AppCompatTextView tvUpdatePwdUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdUserName == null) {
        break missingId;
      }

      // The argument order must follow the constructor's, because most parameters are
      // AppCompatTextView and a swap would still compile.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, clUpdatePwdDomain, ctUpdatePwdTitle,
          etUpdatePwdPwd, ivUpdatePwdIcon, tvAddDomainDomain, tvUpdatePwdSubmit, tvUpdatePwdTitle01,
          tvUpdatePwdTitle02, tvUpdatePwdTitle03, tvUpdatePwdUserName);
    }
    // For instance, if the first four views are present but tvAddDomainDomain is not, id holds
    // R.id.tvAddDomainDomain and the message ends with id/tvAddDomainDomain. Later IDs are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
