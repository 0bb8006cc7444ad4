/*
 * Binds the login_onekey_privacy_title_layout layout, whose only required child is the ImageView
 * with id returnId. With a single lookup, bind needs no labeled block and throws directly when
 * that view is absent.
 */
package com.selbelia.hrplus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.login.R;

public final class LoginOnekeyPrivacyTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView returnId;

  private LoginOnekeyPrivacyTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView returnId) {
    this.rootView = rootView;
    this.returnId = returnId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOnekeyPrivacyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOnekeyPrivacyTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching, when requested, happens by hand on the
    // next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.login_onekey_privacy_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOnekeyPrivacyTitleLayoutBinding bind(@NonNull View rootView) {
    // The field keeps the id's name, returnId, as it stands. It holds the ImageView found under
    // that id, not an id value.
    int id = R.id.returnId;
    ImageView returnId = ViewBindings.findChildViewById(rootView, id);
    if (returnId == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
    return new LoginOnekeyPrivacyTitleLayoutBinding((RelativeLayout) rootView, returnId);
  }
}
