/*
 * Binds the views of the update_popwin_layout layout into typed fields: four containers, a
 * progress bar, eight text views and two divider views. inflate builds the layout and passes its
 * root to bind, which resolves the children by ID one at a time in a fixed order. If any lookup
 * returns null, bind throws a NullPointerException naming that view's resource instead of
 * returning a binding, so a returned instance has every field set. The root must be a
 * LinearLayout.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

/**
 * 版本更新弹窗布局
 */
public final class UpdatePopwinLayoutBinding implements ViewBinding {
    /**
     * The inflated layout's own root; bind fills it by casting the supplied view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbUpdatePop;

    @NonNull
    public final AppCompatTextView tvUpdateContent;

    @NonNull
    public final AppCompatTextView tvUpdatePopBackground;

    @NonNull
    public final AppCompatTextView tvUpdatePopCancel;

    @NonNull
    public final AppCompatTextView tvUpdatePopConfirm;

    @NonNull
    public final AppCompatTextView tvUpdatePopProgress;

    @NonNull
    public final AppCompatTextView tvUpdatePopSubtitle;

    @NonNull
    public final AppCompatTextView tvUpdatePopTitle;

    @NonNull
    public final AppCompatTextView tvUpdateVersion;

    @NonNull
    public final View vUpdateLine;

    @NonNull
    public final View vUpdateMiddleLine;

    /**
     * clUpdateError and clUpdateSuccess are LinearLayouts while clUpdatePopBtn and
     * clUpdateProgress are ConstraintLayouts, matching the casts made in bind.
     */
    @NonNull
    public final LinearLayout clUpdateError;

    @NonNull
    public final ConstraintLayout clUpdatePopBtn;

    @NonNull
    public final ConstraintLayout clUpdateProgress;

    @NonNull
    public final LinearLayout clUpdateSuccess;

    /**
     * Takes every view already resolved by bind and does no lookups itself, so it is reached only
     * after all required IDs were found.
     */
    private UpdatePopwinLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clUpdateError, @NonNull ConstraintLayout clUpdatePopBtn, @NonNull ConstraintLayout clUpdateProgress, @NonNull LinearLayout clUpdateSuccess, @NonNull ProgressBar pbUpdatePop, @NonNull AppCompatTextView tvUpdateContent, @NonNull AppCompatTextView tvUpdatePopBackground, @NonNull AppCompatTextView tvUpdatePopCancel, @NonNull AppCompatTextView tvUpdatePopConfirm, @NonNull AppCompatTextView tvUpdatePopProgress, @NonNull AppCompatTextView tvUpdatePopSubtitle, @NonNull AppCompatTextView tvUpdatePopTitle, @NonNull AppCompatTextView tvUpdateVersion, @NonNull View vUpdateLine, @NonNull View vUpdateMiddleLine) {
        this.rootView = rootView;
        this.clUpdateError = clUpdateError;
        this.clUpdatePopBtn = clUpdatePopBtn;
        this.clUpdateProgress = clUpdateProgress;
        this.clUpdateSuccess = clUpdateSuccess;
        this.pbUpdatePop = pbUpdatePop;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdatePopBackground = tvUpdatePopBackground;
        this.tvUpdatePopCancel = tvUpdatePopCancel;
        this.tvUpdatePopConfirm = tvUpdatePopConfirm;
        this.tvUpdatePopProgress = tvUpdatePopProgress;
        this.tvUpdatePopSubtitle = tvUpdatePopSubtitle;
        this.tvUpdatePopTitle = tvUpdatePopTitle;
        this.tvUpdateVersion = tvUpdateVersion;
        this.vUpdateLine = vUpdateLine;
        this.vUpdateMiddleLine = vUpdateMiddleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UpdatePopwinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static UpdatePopwinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it for the root, while
        // false defers attaching so the same view reaches bind whether or not it is added.
        View root = inflater.inflate(R.layout.update_popwin_layout, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatePopwinLayoutBinding bind(@NonNull View rootView) {
        View view = rootView;
        // id is set to each resource ID just before its lookup, so when a lookup returns null and
        // the nesting falls through to the throw, id still names that view; for example, if
        // tvUpdatePopCancel is missing, id ends as R.id.tvUpdatePopCancel and the later lookups
        // never run.
        int id = R.id.clUpdateError;
        // Lookups run in a fixed order: the containers first, then the progress bar, the text
        // views and finally the two divider views.
        View child = view.findViewById(R.id.clUpdateError);
        if (child != null) {
            // Each cast relies on the layout's view types; a view of another class under the same
            // ID throws ClassCastException instead of the missing-view error.
            LinearLayout clUpdateError = (LinearLayout) child;

            id = R.id.clUpdatePopBtn;
            child = view.findViewById(R.id.clUpdatePopBtn);
            if (child != null) {
                ConstraintLayout clUpdatePopBtn = (ConstraintLayout) child;

                id = R.id.clUpdateProgress;
                child = view.findViewById(R.id.clUpdateProgress);
                if (child != null) {
                    ConstraintLayout clUpdateProgress = (ConstraintLayout) child;

                    LinearLayout clUpdateSuccess = (LinearLayout) rootView;

                    id = R.id.pbUpdatePop;
                    // From here lookups go through rootView, the same object as view, so the
                    // search scope does not change.
                    ProgressBar pbUpdatePop = (ProgressBar) rootView.findViewById(R.id.pbUpdatePop);
                    if (pbUpdatePop != null) {

                        id = R.id.tvUpdateContent;
                        child = rootView.findViewById(R.id.tvUpdateContent);
                        if (child != null) {
                            AppCompatTextView tvUpdateContent = (AppCompatTextView) child;

                            id = R.id.tvUpdatePopBackground;
                            child = rootView.findViewById(R.id.tvUpdatePopBackground);
                            if (child != null) {
                                AppCompatTextView tvUpdatePopBackground = (AppCompatTextView) child;

                                id = R.id.tvUpdatePopCancel;
                                child = rootView.findViewById(R.id.tvUpdatePopCancel);
                                if (child != null) {
                                    AppCompatTextView tvUpdatePopCancel = (AppCompatTextView) child;

                                    id = R.id.tvUpdatePopConfirm;
                                    child = rootView.findViewById(R.id.tvUpdatePopConfirm);
                                    if (child != null) {
                                        AppCompatTextView tvUpdatePopConfirm = (AppCompatTextView) child;

                                        id = R.id.tvUpdatePopProgress;
                                        child = rootView.findViewById(R.id.tvUpdatePopProgress);
                                        if (child != null) {
                                            AppCompatTextView tvUpdatePopProgress = (AppCompatTextView) child;

                                            id = R.id.tvUpdatePopSubtitle;
                                            child = rootView.findViewById(R.id.tvUpdatePopSubtitle);
                                            if (child != null) {
                                                AppCompatTextView tvUpdatePopSubtitle = (AppCompatTextView) child;

                                                id = R.id.tvUpdatePopTitle;
                                                child = rootView.findViewById(R.id.tvUpdatePopTitle);
                                                if (child != null) {
                                                    AppCompatTextView tvUpdatePopTitle = (AppCompatTextView) child;

                                                    id = R.id.tvUpdateVersion;
                                                    child = rootView.findViewById(R.id.tvUpdateVersion);
                                                    if (child != null) {
                                                        AppCompatTextView tvUpdateVersion = (AppCompatTextView) child;

                                                        // The two divider views are kept as plain View, so
                                                        // any view class carrying these IDs is accepted.
                                                        id = R.id.vUpdateLine;
                                                        child = rootView.findViewById(R.id.vUpdateLine);
                                                        if (child != null) {
                                                            View vUpdateLine = child;

                                                            id = R.id.vUpdateMiddleLine;
                                                            child = rootView.findViewById(R.id.vUpdateMiddleLine);
                                                            if (child != null) {
                                                                // Reached only when every lookup succeeded; the last
                                                                // found child is passed directly as
                                                                // vUpdateMiddleLine, and the root cast to
                                                                // LinearLayout becomes rootView.
                                                                return new UpdatePopwinLayoutBinding((LinearLayout) view, clUpdateError, clUpdatePopBtn, clUpdateProgress, clUpdateSuccess, pbUpdatePop, tvUpdateContent, tvUpdatePopBackground, tvUpdatePopCancel, tvUpdatePopConfirm, tvUpdatePopProgress, tvUpdatePopSubtitle, tvUpdatePopTitle, tvUpdateVersion, vUpdateLine, child);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName yields the package:type/entry
        // name of the ID left in id, which the exception message carries.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
