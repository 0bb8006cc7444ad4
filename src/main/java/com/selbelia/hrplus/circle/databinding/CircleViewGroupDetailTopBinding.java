/*
 * Binds the top section of a group detail screen: a shapeable image, a topic image and four text
 * views for info, moment count, name and read count. The inflate overloads create the root and
 * call bind. bind resolves all six children in one pass of nested null checks and only then builds
 * the binding, so callers never see a partly filled instance. getRoot exposes the ConstraintLayout
 * that all six were found under.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selbelia.hrplus.circle.R;

public final class CircleViewGroupDetailTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final ImageView ivTopic;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvMomentCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReadCount;

    private CircleViewGroupDetailTopBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivImg,
            @NonNull ImageView ivTopic, @NonNull TextView tvInfo, @NonNull TextView tvMomentCount,
            @NonNull TextView tvName, @NonNull TextView tvReadCount) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivTopic = ivTopic;
        this.tvInfo = tvInfo;
        this.tvMomentCount = tvMomentCount;
        this.tvName = tvName;
        this.tvReadCount = tvReadCount;
    }

    @NonNull
    public static CircleViewGroupDetailTopBinding bind(@NonNull View rootView) {
        // Six lookups run in declaration order, iv_img through tv_read_count; the first null stops
        // the chain, and id, set just before that lookup, is what the exception names.
        int id;

        id = R.id.iv_img;

        // findChildViewById searches below the root, and the declared type is applied at
        // assignment. A view with iv_img that is not a ShapeableImageView therefore throws
        // ClassCastException here rather than producing the missing-view message.
        ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
        if (ivImg != null) {

            id = R.id.iv_topic;

            ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
            if (ivTopic != null) {

                id = R.id.tv_info;

                TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
                if (tvInfo != null) {

                    id = R.id.tv_moment_count;

                    TextView tvMomentCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvMomentCount != null) {

                        id = R.id.tv_name;

                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {

                            id = R.id.tv_read_count;

                            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvReadCount != null) {

                                // Every constructor argument has been checked non-null by this
                                // point, which is what backs the NonNull annotations on the
                                // fields.
                                return new CircleViewGroupDetailTopBinding((ConstraintLayout) rootView, ivImg, ivTopic, tvInfo, tvMomentCount, tvName, tvReadCount);
                            }
                        }
                    }
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleViewGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleViewGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The parent stays unattached during inflation, so the root gets group's layout parameters
        // but is added only when attachToParent is true.
        View view = inflater.inflate(R.layout.circle_view_group_detail_top, group, false);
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
