/*
 * Holds typed references to the RelativeLayout root of R.layout.common_dialog_content and its
 * seven named children: title, content and bottom rows, plus their text views, including the
 * positive and negative bottom labels. Callers either use inflate, which builds the tree and
 * passes it to bind, or call bind on a root they already have. bind looks up every child before it
 * creates the holder, so an instance never has a null field.
 */
package com.selbelia.hrplus.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.R;

public final class CommonDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cdcBottomNegativeTv;

  @NonNull
  public final TextView cdcBottomPositiveTv;

  @NonNull
  public final RelativeLayout cdcBottomRl;

  @NonNull
  public final RelativeLayout cdcContentRl;

  @NonNull
  public final TextView cdcContentTv;

  @NonNull
  public final RelativeLayout cdcTitleRl;

  @NonNull
  public final TextView cdcTitleTv;

  private CommonDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cdcBottomNegativeTv, @NonNull TextView cdcBottomPositiveTv,
      @NonNull RelativeLayout cdcBottomRl, @NonNull RelativeLayout cdcContentRl,
      @NonNull TextView cdcContentTv, @NonNull RelativeLayout cdcTitleRl,
      @NonNull TextView cdcTitleTv) {
    this.rootView = rootView;
    this.cdcBottomNegativeTv = cdcBottomNegativeTv;
    this.cdcBottomPositiveTv = cdcBottomPositiveTv;
    this.cdcBottomRl = cdcBottomRl;
    this.cdcContentRl = cdcContentRl;
    this.cdcContentTv = cdcContentTv;
    this.cdcTitleRl = cdcTitleRl;
    this.cdcTitleTv = cdcTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup stores its id in id before searching, and the first null
    // result breaks out with id naming exactly the missing view. For example, if the title text
    // view is absent, the six earlier lookups succeed, id is R.id.cdcTitleTv, and the exception
    // text names that resource.
    missingId: {
      id = R.id.cdcBottomNegativeTv;
      TextView cdcBottomNegativeTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomNegativeTv == null) {
        break missingId;
      }

      id = R.id.cdcBottomPositiveTv;
      TextView cdcBottomPositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomPositiveTv == null) {
        break missingId;
      }

      id = R.id.cdcBottomRl;
      RelativeLayout cdcBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomRl == null) {
        break missingId;
      }

      id = R.id.cdcContentRl;
      RelativeLayout cdcContentRl = ViewBindings.findChildViewById(rootView, id);
      if (cdcContentRl == null) {
        break missingId;
      }

      id = R.id.cdcContentTv;
      TextView cdcContentTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcContentTv == null) {
        break missingId;
      }

      id = R.id.cdcTitleRl;
      RelativeLayout cdcTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (cdcTitleRl == null) {
        break missingId;
      }

      id = R.id.cdcTitleTv;
      TextView cdcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, even though all children were found.
      return new CommonDialogContentBinding((RelativeLayout) rootView, cdcBottomNegativeTv,
          cdcBottomPositiveTv, cdcBottomRl, cdcContentRl, cdcContentTv, cdcTitleRl, cdcTitleTv);
    }
    // getResourceName gives the package:type/entry form, so the message names the view by its
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
