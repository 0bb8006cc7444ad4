/*
 * Binds the fragment layout that holds a tab indicator and a ViewPager2, exposing both as typed
 * fields. inflate creates the tree with an optional parent and always goes through bind, which
 * requires both views and a ConstraintLayout root.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbelia.hrplus.message.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MessageFragmentMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final ViewPager2 vp;

  private MessageFragmentMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator mi, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.mi = mi;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the root is attached below only
    // when requested.
    View root = inflater.inflate(R.layout.message_fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mi is searched first; if it is missing, vp is never looked up and the message names mi.
    missingId: {
      id = R.id.mi;
      MagicIndicator mi = ViewBindings.findChildViewById(rootView, id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Both views are non-null here; a root of any class other than ConstraintLayout fails this
      // cast.
      return new MessageFragmentMsgBinding((ConstraintLayout) rootView, mi, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
