/*
 * Binds the views of the update_notification_view layout, a progress bar and a title text under a
 * LinearLayout root, into typed fields. inflate builds the layout, optionally adds it to a parent,
 * and passes it to bind, which looks up both views by ID. If either is absent, bind throws a
 * NullPointerException naming the first missing one instead of returning a partly filled binding.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

/**
 * 版本更新下载的通知栏布局
 */
public final class UpdateNotificationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbNotification;

    @NonNull
    public final TextView tvNotificationTitle;

    private UpdateNotificationViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
                                     @NonNull TextView titleText) {
        this.rootView = rootView;
        this.pbNotification = progressBar;
        this.tvNotificationTitle = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root parent-derived layout params without
        // attaching it; a true flag then adds it and needs a non-null parent.
        View view = inflater.inflate(R.layout.update_notification_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UpdateNotificationViewBinding bind(@NonNull View view) {
        // Records which lookup failed: the progress bar is searched first, so if both views are
        // absent the message names pbNotification.
        int id;
        ProgressBar progressBar = view.findViewById(R.id.pbNotification);
        if (progressBar != null) {
            TextView titleText = view.findViewById(R.id.tvNotificationTitle);
            if (titleText != null) {
                return new UpdateNotificationViewBinding((LinearLayout) view, progressBar, titleText);
            }
            id = R.id.tvNotificationTitle;
        } else {
            id = R.id.pbNotification;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
