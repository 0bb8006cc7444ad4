/*
 * Binds the item_history_list layout: a ConstraintLayout root with three text views for a date, an
 * IP and a type. Each inflate overload ends in bind. bind resolves the three ids in order and
 * returns an immutable holder, or throws naming the first missing id. Unlike some sibling
 * bindings, no contentLayout alias of the root is kept.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHomeItemDate;

  @NonNull
  public final AppCompatTextView tvHomeItemIp;

  @NonNull
  public final AppCompatTextView tvHomeItemType;

  private ItemHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHomeItemDate, @NonNull AppCompatTextView tvHomeItemIp,
      @NonNull AppCompatTextView tvHomeItemType) {
    this.rootView = rootView;
    this.tvHomeItemDate = tvHomeItemDate;
    this.tvHomeItemIp = tvHomeItemIp;
    this.tvHomeItemType = tvHomeItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the explicit addView runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // The root is cast only in the return statement, after all lookups. A missing child is
    // therefore reported before a wrong root type would be. For example, if tvHomeItemIp is
    // missing, the block breaks at the second check with id set to R.id.tvHomeItemIp.
    int id;
    missingId: {
      id = R.id.tvHomeItemDate;
      AppCompatTextView tvHomeItemDate = rootView.findViewById(id);
      if (tvHomeItemDate == null) {
        break missingId;
      }

      id = R.id.tvHomeItemIp;
      AppCompatTextView tvHomeItemIp = rootView.findViewById(id);
      if (tvHomeItemIp == null) {
        break missingId;
      }

      id = R.id.tvHomeItemType;
      AppCompatTextView tvHomeItemType = rootView.findViewById(id);
      if (tvHomeItemType == null) {
        break missingId;
      }

      return new ItemHistoryListBinding((ConstraintLayout) rootView, tvHomeItemDate, tvHomeItemIp,
          tvHomeItemType);
    }
    // getResourceName converts the remembered id into its resource name, so the message identifies
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
