/*
 * Binds the LinearLayout root of R.layout.common_dialog_env and its three TextViews, held as dev,
 * prod and test. inflate builds the tree and passes it to bind. bind resolves the three children
 * in that order and returns a holder only when all of them exist.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonDialogEnvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dev;

  @NonNull
  public final TextView prod;

  @NonNull
  public final TextView test;

  private CommonDialogEnvBinding(@NonNull LinearLayout rootView, @NonNull TextView dev,
      @NonNull TextView prod, @NonNull TextView test) {
    this.rootView = rootView;
    this.dev = dev;
    this.prod = prod;
    this.test = test;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. When
    // attachToParent is true, the root is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.common_dialog_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogEnvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dev;
      TextView dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.prod;
      TextView prod = ViewBindings.findChildViewById(rootView, id);
      if (prod == null) {
        break missingId;
      }

      // This lookup is reached only after dev and prod were found; if test is missing, id stays at
      // R.id.test for the message below.
      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new CommonDialogEnvBinding((LinearLayout) rootView, dev, prod, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
