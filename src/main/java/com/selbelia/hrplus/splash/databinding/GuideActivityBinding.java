/*
 * Inflates or wraps the guide activity layout and returns its root ConstraintLayout with the
 * ViewPager2 found inside it. Both inflate overloads end in bind, which either builds the holder
 * or throws when the pager is absent.
 */
package com.selbelia.hrplus.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selbelia.hrplus.splash.R;

/**
 * 自动生成
 */
public final class GuideActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewpager;

    private GuideActivityBinding(@NonNull ConstraintLayout rootView,
        @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so the root gets the parent's layout params without being
        // added. It is added by hand only when attachToParent is set, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.guide_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideActivityBinding bind(@NonNull View rootView) {

        int id;
        // A failed lookup breaks out of this labelled block with id still holding the ID that
        // failed, so the code after it can name that resource in the exception.
        missingId: {
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout.
            return new GuideActivityBinding((ConstraintLayout) rootView, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
