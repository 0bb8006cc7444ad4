/*
 * Inflates or wraps the update dialog layout and exposes its root FrameLayout with ten child
 * views: the button frame, background and close images, progress bar, four text views and two
 * plain views. Both inflate overloads end in bind, which looks each child up by ID in a fixed
 * order. It returns a holder only when all ten are found and otherwise throws naming the first one
 * missing, so callers can use every field without null checks.
 */
package com.selbelia.hrplus.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.upgrade.R;

/**
 * 自动生成
 */
public final class UpgradeDialogUpdateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flBtn;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvVer;

    @NonNull
    public final TextView tvVerTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vFlag;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded, which keeps each field non-null.
     */
    private UpgradeDialogUpdateBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout flBtn, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
        @NonNull ProgressBar pb, @NonNull TextView tvBtn, @NonNull TextView tvContent,
        @NonNull TextView tvVer, @NonNull TextView tvVerTitle, @NonNull View vBg,
        @NonNull View vFlag) {
        this.rootView = rootView;
        this.flBtn = flBtn;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.pb = pb;
        this.tvBtn = tvBtn;
        this.tvContent = tvContent;
        this.tvVer = tvVer;
        this.tvVerTitle = tvVerTitle;
        this.vBg = vBg;
        this.vFlag = vFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but left unattached. It is added
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.upgrade_dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogUpdateBinding bind(@NonNull View rootView) {

        int id;
        // id is overwritten before each lookup, so after a break it holds the ID that failed. For
        // example, if fl_btn and iv_bg are found but iv_close is absent, the block exits with id
        // equal to iv_close, and the later lookups such as pb are never tried.
        missingId: {
            id = R.id.fl_btn;
            FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
            if (flBtn == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ver;
            TextView tvVer = ViewBindings.findChildViewById(rootView, id);
            if (tvVer == null) {
                break missingId;
            }

            id = R.id.tv_ver_title;
            TextView tvVerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerTitle == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.v_flag;
            View vFlag = ViewBindings.findChildViewById(rootView, id);
            if (vFlag == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout. The ten children are passed in
            // the same order as the constructor parameters.
            return new UpgradeDialogUpdateBinding((FrameLayout) rootView, flBtn, ivBg, ivClose, pb,
                    tvBtn, tvContent, tvVer, tvVerTitle, vBg, vFlag);
        }
        // The name is looked up only on the failure path, from the ID left by the first failed
        // lookup. It is reported as a NullPointerException rather than returning a partly filled
        // holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
