/*
 * Binds the views of the contact_fragment_home layout to typed public fields, so callers reach
 * them without their own id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each required child in a fixed order, and either builds the object or
 * throws naming the first id it could not find. The root view doubles as the msc field, so
 * getRoot() and msc return the same MultiStateContainer instance.
 */
package com.selbelia.hrplus.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.contact.R;
import com.zy.multistatepage.MultiStateContainer;

public final class ContactFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final MultiStateContainer rootView;

  @NonNull
  public final ImageView ivLowerLevel;

  @NonNull
  public final ImageView ivStruct;

  @NonNull
  public final MultiStateContainer msc;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final RelativeLayout vgMyStruct;

  @NonNull
  public final RelativeLayout vgStruct;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * before the object exists.
   */
  private ContactFragmentHomeBinding(@NonNull MultiStateContainer rootView,
      @NonNull ImageView ivLowerLevel, @NonNull ImageView ivStruct,
      @NonNull MultiStateContainer msc, @NonNull TextView tvOrgName,
      @NonNull RelativeLayout vgMyStruct, @NonNull RelativeLayout vgStruct) {
    this.rootView = rootView;
    this.ivLowerLevel = ivLowerLevel;
    this.ivStruct = ivStruct;
    this.msc = msc;
    this.tvOrgName = tvOrgName;
    this.vgMyStruct = vgMyStruct;
    this.vgStruct = vgStruct;
  }

  @Override
  @NonNull
  public MultiStateContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is what bind
    // needs. parent still supplies the root's layout params. Attaching is done by hand afterwards,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lower_level;
      ImageView ivLowerLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLowerLevel == null) {
        break missingId;
      }

      id = R.id.iv_struct;
      ImageView ivStruct = ViewBindings.findChildViewById(rootView, id);
      if (ivStruct == null) {
        break missingId;
      }

      // The child lookups do not match the root itself, so msc is the root cast directly. That
      // cast throws ClassCastException if the layout root is not a MultiStateContainer, but only
      // after the two image views above were found.
      MultiStateContainer msc = (MultiStateContainer) rootView;

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.vg_my_struct;
      RelativeLayout vgMyStruct = ViewBindings.findChildViewById(rootView, id);
      if (vgMyStruct == null) {
        break missingId;
      }

      id = R.id.vg_struct;
      RelativeLayout vgStruct = ViewBindings.findChildViewById(rootView, id);
      if (vgStruct == null) {
        break missingId;
      }

      return new ContactFragmentHomeBinding((MultiStateContainer) rootView, ivLowerLevel, ivStruct,
          msc, tvOrgName, vgMyStruct, vgStruct);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if both iv_struct and tv_org_name are absent, only iv_struct is named, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
