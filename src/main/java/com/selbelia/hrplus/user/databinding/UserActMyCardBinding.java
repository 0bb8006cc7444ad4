/*
 * Binds the user_act_my_card layout. inflate builds the view tree and hands its root to bind,
 * which looks up four child views by id and stores them in final fields next to the
 * ConstraintLayout root. Lookup stops at the first missing view and throws with that view's
 * resource name, so a returned binding always has every field set.
 */
package com.selbelia.hrplus.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.LoadContainer;
import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.user.R;

public final class UserActMyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadContainer lc;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final View vBgBottom;

  private UserActMyCardBinding(@NonNull ConstraintLayout rootView, @NonNull LoadContainer lc,
      @NonNull TitleBar tbTitle, @NonNull TextView tvBtn, @NonNull View vBgBottom) {
    this.rootView = rootView;
    this.lc = lc;
    this.tbTitle = tbTitle;
    this.tvBtn = tvBtn;
    this.vBgBottom = vBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching happens separately, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_act_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActMyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Checks run in the order lc, tb_title, tv_btn, v_bg_bottom; the first null leaves its id in
      // id for the message below.
      id = R.id.lc;
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all four children were found.
      return new UserActMyCardBinding((ConstraintLayout) rootView, lc, tbTitle, tvBtn, vBgBottom);
    }
    // Converts the failing id into its full resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
