/*
 * Binds the main title bar: the ivAt, ivPost and ivSearch images, a HeadView from the common
 * widget package, and the tvAtCount text view. bind finds all five under the ConstraintLayout root
 * in one ordered pass and throws on the first one that is absent. The inflate overloads create
 * that root and defer to bind.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;
import com.selbelia.hrplus.common.widget.HeadView;

public final class CircleViewMainTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAt;
    /**
     * ivHead is typed as HeadView, so the view with iv_head must be that class or a subclass.
     */
    @NonNull
    public final HeadView ivHead;
    @NonNull
    public final ImageView ivPost;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final TextView tvAtCount;

    private CircleViewMainTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAt,
            @NonNull HeadView ivHead, @NonNull ImageView ivPost, @NonNull ImageView ivSearch,
            @NonNull TextView tvAtCount) {
        this.rootView = rootView;
        this.ivAt = ivAt;
        this.ivHead = ivHead;
        this.ivPost = ivPost;
        this.ivSearch = ivSearch;
        this.tvAtCount = tvAtCount;
    }

    @NonNull
    public static CircleViewMainTitleBinding bind(@NonNull View rootView) {
        // The order is iv_at, iv_head, iv_post, iv_search, tv_at_count; if iv_post and tv_at_count
        // are both absent, the message names iv_post.
        int id;

        id = R.id.iv_at;

        ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
        if (ivAt != null) {

            id = R.id.iv_head;

            // The generic lookup result is cast on assignment, so an iv_head view of another class
            // throws ClassCastException here, not the missing-view exception.
            HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead != null) {

                id = R.id.iv_post;

                ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
                if (ivPost != null) {

                    id = R.id.iv_search;

                    ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                    if (ivSearch != null) {

                        id = R.id.tv_at_count;

                        TextView tvAtCount = ViewBindings.findChildViewById(rootView, id);
                        if (tvAtCount != null) {

                            return new CircleViewMainTitleBinding((ConstraintLayout) rootView, ivAt, ivHead, ivPost, ivSearch, tvAtCount);
                        }
                    }
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleViewMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleViewMainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // group gives the root its layout parameters while the view stays unattached until the
        // explicit add below, which requires a non-null group.
        View view = inflater.inflate(R.layout.circle_view_main_title, group, false);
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
