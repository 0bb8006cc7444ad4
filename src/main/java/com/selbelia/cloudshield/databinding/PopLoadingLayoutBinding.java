/*
 * Binds the views of the pop_loading_layout layout, a progress bar and a text view under a
 * LinearLayout root, into typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which finds the two children by ID and throws a NullPointerException naming the
 * first one missing. The one-argument form inflates with no parent and does not attach the result.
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
import androidx.viewbinding.ViewBinding;

import com.selbelia.cloudshield.R;

public final class PopLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView tvLoading;

    private PopLoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvLoading) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PopLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params matching it; attaching, if
        // asked for, happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoadingLayoutBinding bind(@NonNull View rootView) {
        View view = rootView;
        // Set only on a failure path: the progress bar is checked before the text view, so if both
        // are absent the error names pbLoading.
        int id;

        ProgressBar pbLoading = (ProgressBar) rootView.findViewById(R.id.pbLoading);
        if (pbLoading != null) {
            AppCompatTextView tvLoading = (AppCompatTextView) rootView.findViewById(R.id.tvLoading);
            if (tvLoading != null) {
                // The root is cast to LinearLayout, so a layout whose root has another type throws
                // ClassCastException here rather than the missing-view error.
                return new PopLoadingLayoutBinding((LinearLayout) view, pbLoading, tvLoading);
            } else {
                id = R.id.tvLoading;
            }
        } else {
            id = R.id.pbLoading;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
