/*
 * Binds the float_floatapp layout, a CardView root containing one TextView looked up by
 * tv_floatapp_num. inflate creates the tree detached, optionally adds it to the parent, and
 * delegates to bind. bind resolves that TextView and returns it with the root, or throws
 * NullPointerException with the resource name when the view is absent.
 */
package com.selbelia.hrplus.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.home.R;

public final class FloatFloatappBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFloatappNum;

  private FloatFloatappBinding(@NonNull CardView rootView, @NonNull TextView tvFloatappNum) {
    this.rootView = rootView;
    this.tvFloatappNum = tvFloatappNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFloatappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatFloatappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_floatapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if the TextView is missing the exception is thrown while the
    // inflated root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FloatFloatappBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_floatapp_num;
      TextView tvFloatappNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatappNum == null) {
        break missingId;
      }

      // The CardView cast requires the layout's top element to be a CardView or a subclass of it.
      return new FloatFloatappBinding((CardView) rootView, tvFloatappNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
