/*
 * Binds the item_credible_device_list layout: a ConstraintLayout root plus four required
 * TextViews. bind walks those four IDs in a fixed order and does one of two things: it returns a
 * holder with every field set, or it throws for the first view not found. Both inflate overloads
 * inflate the layout and pass it to bind.
 */
package com.selbelia.cloudshield.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.cloudshield.ui.R;

public final class ItemCredibleDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardItemRootLayout;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDeviceLogintime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSys;

  private ItemCredibleDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardItemRootLayout, @NonNull TextView tvDeleteDevice,
      @NonNull TextView tvDeviceLogintime, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSys) {
    this.rootView = rootView;
    this.cardItemRootLayout = cardItemRootLayout;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDeviceLogintime = tvDeviceLogintime;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSys = tvDeviceSys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCredibleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCredibleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. It is attached separately when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_credible_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCredibleDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so breaking out of this block leaves the failing ID for
    // the message below. The search order tv_delete_device, tv_device_logintime, tv_device_name,
    // tv_device_sys decides which missing view gets reported first.
    missingId: {
      // Fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardItemRootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_logintime;
      TextView tvDeviceLogintime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLogintime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sys;
      TextView tvDeviceSys = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSys == null) {
        break missingId;
      }

      return new ItemCredibleDeviceListBinding((ConstraintLayout) rootView, cardItemRootLayout,
          tvDeleteDevice, tvDeviceLogintime, tvDeviceName, tvDeviceSys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
