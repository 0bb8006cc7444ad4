/*
 * Binds layout user_fragment_phone, whose root is a LinearLayout, to two TextView fields, tvPhone
 * and tvUpdatePhone. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up tv_phone first, then tv_update_phone, and constructs the binding only when both exist.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.user.R;

public final class UserFragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdatePhone;

  private UserFragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhone,
      @NonNull TextView tvUpdatePhone) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvUpdatePhone = tvUpdatePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; with attachToParent true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.user_fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. If tv_phone is absent, the message names tv_phone even when
    // tv_update_phone is absent too; if only tv_update_phone is absent, that id is the one
    // reported.
    missingId: {
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_update_phone;
      TextView tvUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePhone == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root class, after
      // both TextViews were already found.
      return new UserFragmentPhoneBinding((LinearLayout) rootView, tvPhone, tvUpdatePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
