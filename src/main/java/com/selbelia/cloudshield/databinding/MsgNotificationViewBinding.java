/*
 * Binds the views of the msg_notification_view layout into typed fields for the message
 * notification. inflate builds the layout and hands its root to bind, which looks up the progress
 * container, progress bar, progress text and title text by ID and stores them with the root in a
 * new instance. A missing view stops bind with a NullPointerException naming its resource, so a
 * returned binding has every field set. The root must be a LinearLayout for the cast in bind to
 * succeed.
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
 * 消息通知栏布局
 */
public final class MsgNotificationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clNotificationProgress;

    @NonNull
    public final ProgressBar pbNotification;

    @NonNull
    public final TextView tvNotificationProgress;

    @NonNull
    public final TextView tvNotificationTitle;

    private MsgNotificationViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
                                 @NonNull ProgressBar progressBar, @NonNull TextView tvNotificationProgress,
                                 @NonNull TextView tvNotificationTitle) {
        this.rootView = rootView;
        this.clNotificationProgress = linearLayout;
        this.pbNotification = progressBar;
        this.tvNotificationProgress = tvNotificationProgress;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that parent for the root,
        // while false defers attaching so the same view reaches bind in both cases.
        View layout = inflater.inflate(R.layout.msg_notification_view, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @NonNull
    public static MsgNotificationViewBinding bind(@NonNull View layout) {
        // Holds the ID of the first view found missing; lookups run in a fixed order and stop at
        // the first null, so only that one is reported.
        int id;
        LinearLayout linearLayout = layout.findViewById(R.id.clNotificationProgress);
        if (linearLayout != null) {
            ProgressBar progressBar = layout.findViewById(R.id.pbNotification);
            if (progressBar != null) {
                TextView textView = layout.findViewById(R.id.tvNotificationProgress);
                if (textView != null) {
                    TextView titleText = layout.findViewById(R.id.tvNotificationTitle);
                    if (titleText != null) {
                        return new MsgNotificationViewBinding((LinearLayout) layout, linearLayout, progressBar, textView, titleText);
                    }
                    id = R.id.tvNotificationTitle;
                } else {
                    id = R.id.tvNotificationProgress;
                }
            } else {
                id = R.id.pbNotification;
            }
        } else {
            id = R.id.clNotificationProgress;
        }
        // For example, if the other three views exist but the title text is absent, id ends as
        // R.id.tvNotificationTitle, and getResourceName turns it into the full package:type/entry
        // name for the message.
        String missingId = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MsgNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
