/*
 * Binds the views of the contact_activity_level layout, whose root is a LinearLayout, to final
 * typed fields. The inflate overloads inflate the layout and delegate to bind. bind finds seven
 * required children by id and only then constructs the instance, so a returned binding never holds
 * a null reference.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.contact.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class ContactActivityLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vgSearch;

  private ContactActivityLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSearch, @NonNull MultiStateContainer msc,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull TitleBar tbTitle,
      @NonNull TextView tvTitle, @NonNull RelativeLayout vgSearch) {
    this.rootView = rootView;
    this.ivIconSearch = ivIconSearch;
    this.msc = msc;
    this.refresh = refresh;
    this.rv = rv;
    this.tbTitle = tbTitle;
    this.tvTitle = tvTitle;
    this.vgSearch = vgSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no LayoutParams for the root from its layout_
   * attributes.
   */
  @NonNull
  public static ContactActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.contact_activity_level, parent, false);
    // Requires parent to be non-null; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails the cast at the end with ClassCastException, even when
   * all seven children exist.
   */
  @NonNull
  public static ContactActivityLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out skips the return, so control reaches the error path only with id set to the
    // failed lookup.
    missingId: {
      // For example, if msc and rv were both missing, the msc lookup runs first and its id is the
      // one reported.
      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.msc;
      // Library view types are checked by the cast on assignment, so a wrong type under the right
      // id throws ClassCastException rather than taking the missing-view path.
      MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
      if (msc == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_search;
      RelativeLayout vgSearch = ViewBindings.findChildViewById(rootView, id);
      if (vgSearch == null) {
        break missingId;
      }

      return new ContactActivityLevelBinding((LinearLayout) rootView, ivIconSearch, msc, refresh,
          rv, tbTitle, tvTitle, vgSearch);
    }
    // Turns the failing id into its resource name, such as package:id/vg_search, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
