/*
 * Binds the ConstraintLayout root of R.layout.common_fragment_video_play to a TitleBar, tbTitle,
 * and a BaseVideoView, vv, from the playerbase library. inflate creates the tree and passes it to
 * bind. bind requires both children and then creates the holder.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.selbelia.hrplus.common.R;
import com.selbelia.hrplus.common.widget.TitleBar;

public final class CommonFragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * The view with id vv must be a com.kk.taurus.playerbase BaseVideoView or a subclass of it, or
   * bind cannot assign it.
   */
  @NonNull
  public final BaseVideoView vv;

  private CommonFragmentVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar tbTitle, @NonNull BaseVideoView vv) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, if asked, adds the root to parent itself, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_fragment_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.vv;
      BaseVideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // Both lookups passed; the root is cast to ConstraintLayout, which throws ClassCastException
      // for any other root type.
      return new CommonFragmentVideoPlayBinding((ConstraintLayout) rootView, tbTitle, vv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
