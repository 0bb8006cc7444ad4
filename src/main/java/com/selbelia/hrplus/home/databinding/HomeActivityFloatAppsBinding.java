/*
 * Binds the home_activity_float_apps layout, whose LinearLayout root contains five required
 * children located by id, among them a ConstraintLayout body, a RecyclerView and two TextViews.
 * inflate inflates the layout unattached, optionally adds the root to a parent and calls bind.
 * bind checks each child in turn and returns a binding holding all of them, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class HomeActivityFloatAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final TextView pozName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final View vBlank;

  private HomeActivityFloatAppsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull TextView pozName, @NonNull RecyclerView rv,
      @NonNull TextView tvClear, @NonNull View vBlank) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.pozName = pozName;
    this.rv = rv;
    this.tvClear = tvClear;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFloatAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFloatAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_float_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFloatAppsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The block is left on the first null lookup, which skips the constructor; id then names the
    // child that was missing, for example R.id.poz_name when cl_body exists but poz_name does not.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.poz_name;
      TextView pozName = ViewBindings.findChildViewById(rootView, id);
      if (pozName == null) {
        break missingId;
      }

      // findChildViewById searches only the views beneath this root, so the shared id name rv
      // resolves to the RecyclerView inside this layout alone.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // Reached only after all five children resolved; the root must be a LinearLayout for this
      // cast to succeed.
      return new HomeActivityFloatAppsBinding((LinearLayout) rootView, clBody, pozName, rv, tvClear,
          vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
