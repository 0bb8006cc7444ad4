/*
 * Binds the web_fragment layout and exposes five required child views as final fields. inflate
 * creates the layout without attaching it, optionally adds it to a parent, and then calls bind.
 * bind resolves each child by id in a fixed order and builds the holder only when all five are
 * found. Otherwise it throws with the name of the first missing id.
 */
package com.selbelia.hrplus.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.common.widget.TitleBar;
import com.selbelia.hrplus.web.R;
import com.zy.multistatepage.MultiStateContainer;

public final class WebFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flTitleContainer;

    @NonNull
    public final MultiStateContainer msc;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TitleBar tbTitle;

    private WebFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull FrameLayout flTitleContainer, @NonNull MultiStateContainer msc,
            @NonNull ProgressBar pb, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.container = container;
        this.flTitleContainer = flTitleContainer;
        this.msc = msc;
        this.pb = pb;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root, so bind
        // receives the ConstraintLayout itself; attaching happens separately through addView.
        View root = inflater.inflate(R.layout.web_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first miss. For example, if container and
        // fl_title_container exist but msc does not, id is left at R.id.msc, the exception names
        // msc's resource, and pb and tb_title are never looked up.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_title_container;
            FrameLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTitleContainer == null) {
                break missingId;
            }

            id = R.id.msc;
            MultiStateContainer msc = ViewBindings.findChildViewById(rootView, id);
            if (msc == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout. Because
            // the constructor is private and inflate goes through bind, this line is the only
            // place an instance is created.
            return new WebFragmentBinding((ConstraintLayout) rootView, container,
                    flTitleContainer, msc, pb, tbTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
