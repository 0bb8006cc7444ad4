/*
 * Gives typed access to the views of the download_progress layout: a RelativeLayout root holding
 * an icon, a progress bar, two text views, a LinearLayout and a cancel image. Every inflate call
 * ends in bind. bind looks up each child by id and builds the binding only when all six are found.
 */
package com.selbelia.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbelia.resource.R;

public final class DownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutProcessIcon;

  @NonNull
  public final ProgressBar downloadProcessBar;

  @NonNull
  public final TextView downloadProcessTitleTxt;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final ImageView updateCancelBtn;

  private DownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutProcessIcon, @NonNull ProgressBar downloadProcessBar,
      @NonNull TextView downloadProcessTitleTxt, @NonNull TextView progressText,
      @NonNull LinearLayout relativeLayout1, @NonNull ImageView updateCancelBtn) {
    this.rootView = rootView;
    this.aboutProcessIcon = aboutProcessIcon;
    this.downloadProcessBar = downloadProcessBar;
    this.downloadProcessTitleTxt = downloadProcessTitleTxt;
    this.progressText = progressText;
    this.relativeLayout1 = relativeLayout1;
    this.updateCancelBtn = updateCancelBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes inflate return the layout root, not the
    // parent, so bind gets the RelativeLayout. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the lookup
    // that failed, which the exception message reports.
    int id;
    missingId: {
      id = R.id.about_process_icon;
      ImageView aboutProcessIcon = rootView.findViewById(id);
      if (aboutProcessIcon == null) {
        break missingId;
      }

      id = R.id.download_process_bar;
      ProgressBar downloadProcessBar = rootView.findViewById(id);
      if (downloadProcessBar == null) {
        break missingId;
      }

      id = R.id.download_process_title_txt;
      TextView downloadProcessTitleTxt = rootView.findViewById(id);
      if (downloadProcessTitleTxt == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      LinearLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.update_cancel_btn;
      ImageView updateCancelBtn = rootView.findViewById(id);
      if (updateCancelBtn == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every id is found.
      return new DownloadProgressBinding((RelativeLayout) rootView, aboutProcessIcon,
          downloadProcessBar, downloadProcessTitleTxt, progressText, relativeLayout1,
          updateCancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
