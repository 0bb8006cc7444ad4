/*
 * Gives typed access to circle_fragment_topic_list, whose only required child is the LoadContainer
 * lc. inflate builds the layout and passes its root to bind, which finds lc by id or throws with
 * the missing id's name.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.LoadContainer;

/**
 * Binding for circle_fragment_topic_list: a FrameLayout root with the topic list lc.
 */
public final class CircleFragmentTopicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadContainer lc;

  private CircleFragmentTopicListBinding(@NonNull FrameLayout rootView, @NonNull LoadContainer lc) {
    this.rootView = rootView;
    this.lc = lc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent. The root is
    // attached by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_fragment_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentTopicListBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view id that could not be found.
    int id;
    missingId: {
      id = R.id.lc;
      // If lc is absent, the break skips construction, and the id set just above is turned into
      // its resource name for the exception.
      LoadContainer lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new CircleFragmentTopicListBinding((FrameLayout) rootView, lc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
