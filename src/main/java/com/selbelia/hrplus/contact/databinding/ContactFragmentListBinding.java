/*
 * Binds the contact_fragment_list layout, whose root is a LinearLayout, to typed fields for a
 * FrameLayout, an ImageView, a TitleBar and a RelativeLayout found beneath it. Callers either use
 * an inflate overload or call bind on a view they already inflated. bind checks fl_content,
 * iv_icon_search, tb_title and vg_search in that order and throws on the first one missing, so a
 * returned object has every field non-null.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.contact.R;

public final class ContactFragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final RelativeLayout vgSearch;

  /**
   * Private, so bind is the only constructor path, and its null checks guard every argument.
   */
  private ContactFragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivIconSearch, @NonNull TitleBar tbTitle,
      @NonNull RelativeLayout vgSearch) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivIconSearch = ivIconSearch;
    this.tbTitle = tbTitle;
    this.vgSearch = vgSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. The manual addView that follows
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.tb_title;
      // A view found under tb_title that is not a TitleBar fails with ClassCastException here,
      // because the generic lookup casts to the declared type.
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.vg_search;
      RelativeLayout vgSearch = ViewBindings.findChildViewById(rootView, id);
      if (vgSearch == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a missing id takes precedence
      // over a wrong root type.
      return new ContactFragmentListBinding((LinearLayout) rootView, flContent, ivIconSearch,
          tbTitle, vgSearch);
    }
    // With fl_content present but iv_icon_search missing, id holds R.id.iv_icon_search at the
    // break and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
