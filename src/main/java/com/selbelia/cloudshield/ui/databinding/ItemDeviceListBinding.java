/*
 * Gives typed access to the item_device_list layout, whose root is a CardView holding three
 * required text views. inflate produces the tree and calls bind. bind confirms each text view
 * exists and throws NullPointerException with the resource name of the first missing one;
 * otherwise it stores them all in a holder whose fields are final.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItemRootLayout;

  @NonNull
  public final AppCompatTextView tvItemDeviceName;

  @NonNull
  public final AppCompatTextView tvItemDeviceOsType;

  @NonNull
  public final AppCompatTextView tvItemDeviceTime;

  private ItemDeviceListBinding(@NonNull CardView rootView, @NonNull CardView cardItemRootLayout,
      @NonNull AppCompatTextView tvItemDeviceName, @NonNull AppCompatTextView tvItemDeviceOsType,
      @NonNull AppCompatTextView tvItemDeviceTime) {
    this.rootView = rootView;
    this.cardItemRootLayout = cardItemRootLayout;
    this.tvItemDeviceName = tvItemDeviceName;
    this.tvItemDeviceOsType = tvItemDeviceOsType;
    this.tvItemDeviceTime = tvItemDeviceTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // Attaching is done here by hand after inflating with attach false, so a true flag with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // With R.id.tvItemDeviceName present but R.id.tvItemDeviceOsType absent, the second check
    // breaks with id set to the latter, and the message reports that name.
    missingId: {
      CardView cardItemRootLayout = (CardView) rootView;

      id = R.id.tvItemDeviceName;
      AppCompatTextView tvItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceName == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceOsType;
      AppCompatTextView tvItemDeviceOsType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceOsType == null) {
        break missingId;
      }

      id = R.id.tvItemDeviceTime;
      AppCompatTextView tvItemDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceTime == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((CardView) rootView, cardItemRootLayout, tvItemDeviceName,
          tvItemDeviceOsType, tvItemDeviceTime);
    }
    // Resolved from rootView's resources, so the message gives a readable name instead of the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
