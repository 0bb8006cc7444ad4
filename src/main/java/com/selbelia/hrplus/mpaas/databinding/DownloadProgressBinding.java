/*
 * Holds typed references to the views of the download-progress layout so callers do not repeat id
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * required view in a fixed order and builds the instance only when all of them are found;
 * otherwise it throws an exception that names the first missing id. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.selbelia.hrplus.mpaas.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.mpaas.R;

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

    private DownloadProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutProcessIcon, @NonNull ProgressBar downloadProcessBar, @NonNull TextView downloadProcessTitleTxt, @NonNull TextView progressText, @NonNull LinearLayout relativeLayout1, @NonNull ImageView updateCancelBtn) {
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
        return this.rootView;
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to take layout params from, and the view is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps root as the inflated layout itself;
        // inflating with attach set to true would return the parent instead, and bind would then
        // receive the wrong view. A non-null parent still supplies layout params for root.
        View root = inflater.inflate(R.layout.download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DownloadProgressBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view. For example, if download_process_bar is absent, the checks stop there and the
        // exception names that resource.
        int id = R.id.about_process_icon;
        ImageView aboutProcessIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (aboutProcessIcon != null) {
            id = R.id.download_process_bar;
            ProgressBar downloadProcessBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
            if (downloadProcessBar != null) {
                id = R.id.download_process_title_txt;
                TextView downloadProcessTitleTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (downloadProcessTitleTxt != null) {
                    id = R.id.progress_text;
                    TextView progressText = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (progressText != null) {
                        id = R.id.relativeLayout1;
                        LinearLayout relativeLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (relativeLayout1 != null) {
                            id = R.id.update_cancel_btn;
                            ImageView updateCancelBtn = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (updateCancelBtn != null) {
                                // This cast needs the layout root to be a RelativeLayout; any
                                // other root type throws ClassCastException here.
                                return new DownloadProgressBinding((RelativeLayout)rootView, aboutProcessIcon, downloadProcessBar, downloadProcessTitleTxt, progressText, relativeLayout1, updateCancelBtn);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
