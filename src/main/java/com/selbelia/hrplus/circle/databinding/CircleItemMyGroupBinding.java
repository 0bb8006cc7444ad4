/*
 * Gives typed access to the group image and the count and name text views of one group item
 * layout, so each is found once rather than on every use. Both inflate overloads load the layout
 * and pass its root to bind, which looks up each child in a fixed order and throws if any is
 * absent. getRoot returns the same root the children were found under.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;

public final class CircleItemMyGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivGroupImg;
    @NonNull
    public final TextView tvGroupCount;
    @NonNull
    public final TextView tvGroupName;

    private CircleItemMyGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivGroupImg,
            @NonNull TextView tvGroupCount, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.ivGroupImg = ivGroupImg;
        this.tvGroupCount = tvGroupCount;
        this.tvGroupName = tvGroupName;
    }

    @NonNull
    public static CircleItemMyGroupBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the exception after the nested checks names the
        // first missing view; for example, if tv_group_count is absent the message ends in
        // ":id/tv_group_count" and tv_group_name is never searched.
        int id;

        id = R.id.iv_group_img;

        ShapeableImageView ivGroupImg = ViewBindings.findChildViewById(rootView, id);
        if (ivGroupImg != null) {

            id = R.id.tv_group_count;

            TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupCount != null) {

                id = R.id.tv_group_name;

                TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
                if (tvGroupName != null) {

                    return new CircleItemMyGroupBinding((ConstraintLayout) rootView, ivGroupImg, tvGroupCount, tvGroupName);
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemMyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Inflating with attach false still uses group for the root's layout parameters; the view
        // is added by hand below, so attachToParent true requires a non-null group.
        View view = inflater.inflate(R.layout.circle_item_my_group, group, false);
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
