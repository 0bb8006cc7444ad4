/*
 * Binds the top block of a group list: a RecyclerView (rv_my_group), a title text view and a
 * background view. inflate produces the layout root, and bind looks up the three children,
 * returning a binding only when all of them exist.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;

public final class CircleViewGroupTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvMyGroup;
    @NonNull
    public final TextView tvTitle;
    /**
     * vBg is held as a plain View, so a view of any type with the v_bg id satisfies the lookup.
     */
    @NonNull
    public final View vBg;

    private CircleViewGroupTopBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMyGroup,
            @NonNull TextView tvTitle, @NonNull View vBg) {
        this.rootView = rootView;
        this.rvMyGroup = rvMyGroup;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    @NonNull
    public static CircleViewGroupTopBinding bind(@NonNull View rootView) {
        // The lookup order rv_my_group, tv_title, v_bg decides which id the exception names when
        // several are absent: the earliest in this order wins.
        int id;

        id = R.id.rv_my_group;

        RecyclerView rvMyGroup = ViewBindings.findChildViewById(rootView, id);
        if (rvMyGroup != null) {

            id = R.id.tv_title;

            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {

                id = R.id.v_bg;

                View vBg = ViewBindings.findChildViewById(rootView, id);
                if (vBg != null) {

                    return new CircleViewGroupTopBinding((ConstraintLayout) rootView, rvMyGroup, tvTitle, vBg);
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleViewGroupTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attaching, so the root's layout
        // parameters from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleViewGroupTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // group is passed only for layout parameters; with attachToParent false the caller adds
        // getRoot itself.
        View view = inflater.inflate(R.layout.circle_view_group_top, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
