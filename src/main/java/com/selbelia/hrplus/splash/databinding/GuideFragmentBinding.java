/*
 * Inflates or wraps the guide page layout and exposes its root ConstraintLayout plus two
 * ImageViews, btnGohome and ivGuide. Each inflate overload funnels into bind, which looks both
 * images up by ID and either builds the holder or throws naming the first absent view.
 */
package com.selbelia.hrplus.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.splash.R;

/**
 * 自动生成
 */
public final class GuideFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnGohome;

    @NonNull
    public final ImageView ivGuide;

    private GuideFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnGohome,
        @NonNull ImageView ivGuide) {
        this.rootView = rootView;
        this.btnGohome = btnGohome;
        this.ivGuide = ivGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideFragmentBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. If both views are absent, id
            // still equals btn_gohome when the block is left, so only that name appears in the
            // message.
            id = R.id.btn_gohome;
            ImageView btnGohome = ViewBindings.findChildViewById(rootView, id);
            if (btnGohome == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            return new GuideFragmentBinding((ConstraintLayout) rootView, btnGohome, ivGuide);
        }
        // The resource name is resolved only after a miss, from the id left by the failed lookup,
        // and is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
