/*
 * Wraps the item_device_list layout, a CardView holding three text views, in a holder with one
 * final field per view. Control runs from either inflate overload into bind, or straight into bind
 * when a caller already has the CardView. bind checks the three ids in a fixed order. It either
 * returns the filled holder or throws, naming the first id it could not find.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because bind passes the root in both positions.
   */
  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final AppCompatTextView tvItemDeviceName;

  @NonNull
  public final AppCompatTextView tvItemDeviceOsType;

  @NonNull
  public final AppCompatTextView tvItemDeviceTime;

  private ItemDeviceListBinding(@NonNull CardView rootView, @NonNull CardView contentLayout,
      @NonNull AppCompatTextView tvItemDeviceName, @NonNull AppCompatTextView tvItemDeviceOsType,
      @NonNull AppCompatTextView tvItemDeviceTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvItemDeviceName = tvItemDeviceName;
    this.tvItemDeviceOsType = tvItemDeviceOsType;
    this.tvItemDeviceTime = tvItemDeviceTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails this cast before any child lookup runs.
    CardView contentLayout = (CardView) rootView;

    int id;
    // The checks stop at the first miss. For example, if name and OS type are present but
    // tvItemDeviceTime is absent, the third check breaks with id equal to R.id.tvItemDeviceTime.
    missingId: {
      id = R.id.tvItemDeviceName;
      AppCompatTextView tvItemDeviceName = rootView.findViewById(id);
      if (tvItemDeviceName == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceOsType;
      AppCompatTextView tvItemDeviceOsType = rootView.findViewById(id);
      if (tvItemDeviceOsType == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceTime;
      AppCompatTextView tvItemDeviceTime = rootView.findViewById(id);
      if (tvItemDeviceTime == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((CardView) rootView, contentLayout, tvItemDeviceName,
          tvItemDeviceOsType, tvItemDeviceTime);
    }
    // The resource name of the last assigned id makes the message point at the missing view rather
    // than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
