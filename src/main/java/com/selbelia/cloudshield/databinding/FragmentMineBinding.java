/*
 * Maps the fragment_mine layout onto typed fields. Its LinearLayout root holds three row
 * containers, a title bar, head and arrow images, and text views for user name, id, department,
 * device, domain, version, about and logout. inflate always ends in bind, which resolves sixteen
 * child views by id in declaration order. The binding is built only when all sixteen are present;
 * otherwise bind throws a NullPointerException naming the first id that is not found. The root is
 * stored twice, as rootLayout and contentLayout.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralavio.autofitcolortextview_library.AutoFitColorTextView;
import com.selbelia.base.view.CommonTitleView;
import com.selbelia.base.view.ExpandTextView;
import com.selbelia.cloudshield.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final ConstraintLayout domainLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final AppCompatImageView versionArrowIcon;

  /**
   * Same object as rootLayout: bind fills it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView aboutText;

  /**
   * Declared as the project's ExpandTextView, so the view under tvMineDepartment must be that
   * class. If it is not, the assignment from findViewById throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final ExpandTextView departmentText;

  @NonNull
  public final AppCompatTextView deviceText;

  @NonNull
  public final AppCompatTextView domainText;

  @NonNull
  public final AppCompatTextView logoutText;

  /**
   * Must be an AutoFitColorTextView in the layout, for the same cast reason as departmentText.
   */
  @NonNull
  public final AutoFitColorTextView userIdText;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView versionRedText;

  /**
   * Private: instances come only from bind, which calls this after every lookup returned non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout aboutLayout, @NonNull ConstraintLayout deviceLayout,
      @NonNull ConstraintLayout domainLayout, @NonNull CommonTitleView titleView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView headImage,
      @NonNull AppCompatImageView versionArrowIcon, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView aboutText, @NonNull ExpandTextView departmentText,
      @NonNull AppCompatTextView deviceText, @NonNull AppCompatTextView domainText,
      @NonNull AppCompatTextView logoutText, @NonNull AutoFitColorTextView userIdText,
      @NonNull AppCompatTextView userNameText, @NonNull AppCompatTextView versionText,
      @NonNull AppCompatTextView versionRedText) {
    this.rootLayout = rootLayout;
    this.aboutLayout = aboutLayout;
    this.deviceLayout = deviceLayout;
    this.domainLayout = domainLayout;
    this.titleView = titleView;
    this.arrowIcon = arrowIcon;
    this.headImage = headImage;
    this.versionArrowIcon = versionArrowIcon;
    this.contentLayout = contentLayout;
    this.aboutText = aboutText;
    this.departmentText = departmentText;
    this.deviceText = deviceText;
    this.domainText = domainText;
    this.logoutText = logoutText;
    this.userIdText = userIdText;
    this.userNameText = userNameText;
    this.versionText = versionText;
    this.versionRedText = versionRedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root's layout_* attributes yield no
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so it returns the layout root itself; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    // Breaking out of this labeled block jumps to the throw after it, with id left at the lookup
    // that failed. Lookups run in the written order, so only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.clMineAbout;
      ConstraintLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.clMineDevice;
      ConstraintLayout deviceLayout = rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.clMineDomain;
      ConstraintLayout domainLayout = rootView.findViewById(id);
      if (domainLayout == null) {
        break missingId;
      }

      id = R.id.ctMineTitle;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ivMineArrow;
      AppCompatImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivMineHead;
      AppCompatImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ivMineVersionArrow;
      AppCompatImageView versionArrowIcon = rootView.findViewById(id);
      if (versionArrowIcon == null) {
        break missingId;
      }

      // This cast records no id. A root that is not a LinearLayout throws ClassCastException here,
      // after the seven container and image lookups have passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvMineAbout;
      AppCompatTextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tvMineDepartment;
      ExpandTextView departmentText = rootView.findViewById(id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.tvMineDevice;
      AppCompatTextView deviceText = rootView.findViewById(id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.tvMineDomain;
      AppCompatTextView domainText = rootView.findViewById(id);
      if (domainText == null) {
        break missingId;
      }

      id = R.id.tvMineLogout;
      AppCompatTextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tvMineUserId;
      AutoFitColorTextView userIdText = rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tvMineUserName;
      AppCompatTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tvMineVersion;
      AppCompatTextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tvMineVersionRed;
      AppCompatTextView versionRedText = rootView.findViewById(id);
      if (versionRedText == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded; rootView is cast again here for rootLayout.
      return new FragmentMineBinding((LinearLayout) rootView, aboutLayout, deviceLayout,
          domainLayout, titleView, arrowIcon, headImage, versionArrowIcon, contentLayout, aboutText,
          departmentText, deviceText, domainText, logoutText, userIdText, userNameText, versionText,
          versionRedText);
    }
    // For example, if tvMineLogout is missing, the eleven lookups before it pass, id equals
    // R.id.tvMineLogout, and the message ends with that entry's package:id/tvMineLogout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
