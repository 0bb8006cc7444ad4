/*
 * Binds the topic item layout: an icon plus name, tv_statis and tag text views, all held as final
 * fields on a ConstraintLayout root. bind is the single place the views are resolved, and the
 * inflate overloads only produce a root and defer to it. A binding therefore always carries every
 * child or is not built at all.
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

public final class CircleItemTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatis;
    @NonNull
    public final TextView tvTopicTag;

    private CircleItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName, @NonNull TextView tvStatis, @NonNull TextView tvTopicTag) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvStatis = tvStatis;
        this.tvTopicTag = tvTopicTag;
    }

    @NonNull
    public static CircleItemTopicBinding bind(@NonNull View rootView) {
        // Lookups run as nested null checks in the order iv_icon, tv_name, tv_statis,
        // tv_topic_tag, and id keeps the last one attempted; a layout missing both tv_name and
        // tv_topic_tag reports only tv_name.
        int id;

        id = R.id.iv_icon;

        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {

            id = R.id.tv_name;

            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {

                id = R.id.tv_statis;

                TextView tvStatis = ViewBindings.findChildViewById(rootView, id);
                if (tvStatis != null) {

                    id = R.id.tv_topic_tag;

                    TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
                    if (tvTopicTag != null) {

                        // The cast succeeds only when the inflated root is a ConstraintLayout,
                        // which matches the declared type of rootView and of getRoot.
                        return new CircleItemTopicBinding((ConstraintLayout) rootView, ivIcon, tvName, tvStatis, tvTopicTag);
                    }
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.circle_item_topic, group, false);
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
