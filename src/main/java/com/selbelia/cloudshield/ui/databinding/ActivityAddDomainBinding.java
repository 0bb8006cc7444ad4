/*
 * Inflates the activity_add_domain layout and keeps final references to twelve of its views, so
 * callers can reach them without repeated id lookups. Both inflate overloads end in bind, which
 * finds each required view by id in a fixed order. If every view is found, bind builds the
 * binding; otherwise it throws, naming the first missing id. The layout's root must be a
 * LinearLayout, because bind casts it before the constructor stores it for getRoot.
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

public final class ActivityAddDomainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is not looked up by id, so it has no step in
   * the missing-id checks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddDomainDomain;

  @NonNull
  public final CommonTitleView ctAddDomainTitle;

  @NonNull
  public final AppCompatEditText etAddDomainPwd;

  @NonNull
  public final AppCompatEditText etAddDomainUserName;

  @NonNull
  public final AppCompatImageView ivAddDomainArrow;

  @NonNull
  public final AppCompatImageView ivAddDomainDelete;

  @NonNull
  public final AppCompatImageView ivAddDomainPwdIcon;

  @NonNull
  public final AppCompatTextView tvAddDomainDomain;

  @NonNull
  public final AppCompatTextView tvAddDomainSubmit;

  @NonNull
  public final AppCompatTextView tvAddDomainTitle01;

  @NonNull
  public final AppCompatTextView tvAddDomainTitle02;

  @NonNull
  public final AppCompatTextView tvAddDomainTitle03;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityAddDomainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddDomainDomain, @NonNull CommonTitleView ctAddDomainTitle,
      @NonNull AppCompatEditText etAddDomainPwd, @NonNull AppCompatEditText etAddDomainUserName,
      @NonNull AppCompatImageView ivAddDomainArrow, @NonNull AppCompatImageView ivAddDomainDelete,
      @NonNull AppCompatImageView ivAddDomainPwdIcon, @NonNull AppCompatTextView tvAddDomainDomain,
      @NonNull AppCompatTextView tvAddDomainSubmit, @NonNull AppCompatTextView tvAddDomainTitle01,
      @NonNull AppCompatTextView tvAddDomainTitle02, @NonNull AppCompatTextView tvAddDomainTitle03) {
    this.rootView = rootView;
    this.clAddDomainDomain = clAddDomainDomain;
    this.ctAddDomainTitle = ctAddDomainTitle;
    this.etAddDomainPwd = etAddDomainPwd;
    this.etAddDomainUserName = etAddDomainUserName;
    this.ivAddDomainArrow = ivAddDomainArrow;
    this.ivAddDomainDelete = ivAddDomainDelete;
    this.ivAddDomainPwdIcon = ivAddDomainPwdIcon;
    this.tvAddDomainDomain = tvAddDomainDomain;
    this.tvAddDomainSubmit = tvAddDomainSubmit;
    this.tvAddDomainTitle01 = tvAddDomainTitle01;
    this.tvAddDomainTitle02 = tvAddDomainTitle02;
    this.tvAddDomainTitle03 = tvAddDomainTitle03;
  }

  /**
   * Returns the top-level view of the layout, which is the one a caller attaches to a window or
   * parent; every other field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout attributes are not applied.
   */
  @NonNull
  public static ActivityAddDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here always applies, even when attachToParent is true. Passing parent still lets
    // the inflater build the root's layout params from it. Attaching on the next lines, rather
    // than through the inflater, keeps root pointing at the layout's own root instead of at
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_domain, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it can also be called on a root view inflated elsewhere, as long as that
   * view came from this layout.
   */
  @NonNull
  public static ActivityAddDomainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every view except etAddDomainUserName is present, the first three lookups
    // succeed. The fourth sets id to R.id.etAddDomainUserName and breaks, so the later lookups
    // never run.
    missingId: {
      id = R.id.clAddDomainDomain;
      // findChildViewById searches the descendants of rootView and returns a generic type. If a
      // view with this id has a different class, assigning it here throws ClassCastException
      // rather than returning null.
      ConstraintLayout clAddDomainDomain = ViewBindings.findChildViewById(rootView, id);
      if (clAddDomainDomain == null) {
        break missingId;
      }

      id = R.id.ctAddDomainTitle;
      CommonTitleView ctAddDomainTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctAddDomainTitle == null) {
        break missingId;
      }

      id = R.id.etAddDomainPwd;
      AppCompatEditText etAddDomainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etAddDomainPwd == null) {
        break missingId;
      }

      id = R.id.etAddDomainUserName;
      AppCompatEditText etAddDomainUserName = ViewBindings.findChildViewById(rootView, id);
      if (etAddDomainUserName == null) {
        break missingId;
      }

      id = R.id.ivAddDomainArrow;
      AppCompatImageView ivAddDomainArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDomainArrow == null) {
        break missingId;
      }

      id = R.id.ivAddDomainDelete;
      AppCompatImageView ivAddDomainDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDomainDelete == null) {
        break missingId;
      }

      id = R.id.ivAddDomainPwdIcon;
      AppCompatImageView ivAddDomainPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDomainPwdIcon == null) {
        break missingId;
      }

      id = R.id.tvAddDomainDomain;
      AppCompatTextView tvAddDomainDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomainDomain == null) {
        break missingId;
      }

      id = R.id.tvAddDomainSubmit;
      AppCompatTextView tvAddDomainSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomainSubmit == null) {
        break missingId;
      }

      id = R.id.tvAddDomainTitle01;
      AppCompatTextView tvAddDomainTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomainTitle01 == null) {
        break missingId;
      }

      id = R.id.tvAddDomainTitle02;
      AppCompatTextView tvAddDomainTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomainTitle02 == null) {
        break missingId;
      }

      id = R.id.tvAddDomainTitle03;
      AppCompatTextView tvAddDomainTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDomainTitle03 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws if the root is not
      // a LinearLayout.
      return new ActivityAddDomainBinding((LinearLayout) rootView, clAddDomainDomain,
          ctAddDomainTitle, etAddDomainPwd, etAddDomainUserName, ivAddDomainArrow,
          ivAddDomainDelete, ivAddDomainPwdIcon, tvAddDomainDomain, tvAddDomainSubmit,
          tvAddDomainTitle01, tvAddDomainTitle02, tvAddDomainTitle03);
    }
    // getResourceName returns the full package:type/entry name for the id that caused the break,
    // so the message points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
