/*
 * Holds typed references to seven child views of the activity_domain_list layout plus its
 * LinearLayout root. Both inflate overloads end in bind, and callers may also pass an already
 * inflated root to bind directly. bind resolves every view before it builds the object, so a
 * binding exists only with all fields filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.R;

public final class ActivityDomainListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the supplied root to LinearLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id ctAgreementTitle; field names do not always match id names, so trace a view
   * back to the layout by its id.
   */
  @NonNull
  public final CommonTitleView agreementTitle;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final LinearLayout netFailLayout;

  /**
   * Bound from the id rcDoMainList.
   */
  @NonNull
  public final RecyclerView domainList;

  @NonNull
  public final AppCompatTextView domainListAdd;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView netFailedReload;

  /**
   * Private, so bind is the only place an instance is made, and every argument has already passed
   * its null check there.
   */
  private ActivityDomainListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView agreementTitle, @NonNull AppCompatImageView errorIcon,
      @NonNull LinearLayout netFailLayout, @NonNull RecyclerView domainList,
      @NonNull AppCompatTextView domainListAdd, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView netFailedReload) {
    this.rootView = rootView;
    this.agreementTitle = agreementTitle;
    this.errorIcon = errorIcon;
    this.netFailLayout = netFailLayout;
    this.domainList = domainList;
    this.domainListAdd = domainListAdd;
    this.errorText = errorText;
    this.netFailedReload = netFailedReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so layout_ attributes on
   * the root element are ignored.
   */
  @NonNull
  public static ActivityDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets this layout's root, never the parent. Passing
    // parent still yields matching LayoutParams, and attachToParent true with a null parent throws
    // at parent.addView.
    View root = inflater.inflate(R.layout.activity_domain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the root itself or any descendant. The local's declared type adds an
   * implicit cast, so an id found on a different widget class throws ClassCastException.
   */
  @NonNull
  public static ActivityDomainListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first view not found and
    // later ids go unchecked. Example: if ivErrorIcon is absent, ctAgreementTitle binds, id
    // becomes R.id.ivErrorIcon, the last five lookups are skipped and the message names
    // ivErrorIcon.
    missingId: {
      id = R.id.ctAgreementTitle;
      CommonTitleView agreementTitle = rootView.findViewById(id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.llNetFailLayout;
      LinearLayout netFailLayout = rootView.findViewById(id);
      if (netFailLayout == null) {
        break missingId;
      }

      id = R.id.rcDoMainList;
      RecyclerView domainList = rootView.findViewById(id);
      if (domainList == null) {
        break missingId;
      }

      id = R.id.tvDomainListAdd;
      AppCompatTextView domainListAdd = rootView.findViewById(id);
      if (domainListAdd == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      AppCompatTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvNetFailedReload;
      AppCompatTextView netFailedReload = rootView.findViewById(id);
      if (netFailedReload == null) {
        break missingId;
      }

      return new ActivityDomainListBinding((LinearLayout) rootView, agreementTitle, errorIcon,
          netFailLayout, domainList, domainListAdd, errorText, netFailedReload);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
