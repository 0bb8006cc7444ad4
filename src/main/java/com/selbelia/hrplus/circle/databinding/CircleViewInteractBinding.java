/*
 * Binds the interaction bar layout, whose LinearLayoutCompat root holds comment, like and repost
 * containers, their text views, and a line view. bind walks seven lookups in a fixed order and
 * constructs the binding only when every one succeeds; the inflate overloads produce the root and
 * then call bind. Unlike the other bindings here, the root and the three containers are typed as
 * LinearLayoutCompat, so getRoot returns that type.
 */
package com.selbelia.hrplus.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.circle.R;

public final class CircleViewInteractBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayoutCompat llComment;
    @NonNull
    public final LinearLayoutCompat llLike;
    @NonNull
    public final LinearLayoutCompat llRepost;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvRepost;
    @NonNull
    public final View vLine2;

    private CircleViewInteractBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llComment,
            @NonNull LinearLayoutCompat llLike, @NonNull LinearLayoutCompat llRepost, @NonNull TextView tvComment,
            @NonNull TextView tvLike, @NonNull TextView tvRepost, @NonNull View vLine2) {
        this.rootView = rootView;
        this.llComment = llComment;
        this.llLike = llLike;
        this.llRepost = llRepost;
        this.tvComment = tvComment;
        this.tvLike = tvLike;
        this.tvRepost = tvRepost;
        this.vLine2 = vLine2;
    }

    @NonNull
    public static CircleViewInteractBinding bind(@NonNull View rootView) {
        // id tracks the current lookup through ll_comment, ll_like, ll_repost, tv_comment,
        // tv_like, tv_repost and v_line_2; for example, if only v_line_2 is missing, the first six
        // succeed and the message ends in ":id/v_line_2".
        int id;

        id = R.id.ll_comment;

        LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
        if (llComment != null) {

            id = R.id.ll_like;

            LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike != null) {

                id = R.id.ll_repost;

                LinearLayoutCompat llRepost = ViewBindings.findChildViewById(rootView, id);
                if (llRepost != null) {

                    id = R.id.tv_comment;

                    TextView tvComment = ViewBindings.findChildViewById(rootView, id);
                    if (tvComment != null) {

                        id = R.id.tv_like;

                        TextView tvLike = ViewBindings.findChildViewById(rootView, id);
                        if (tvLike != null) {

                            id = R.id.tv_repost;

                            TextView tvRepost = ViewBindings.findChildViewById(rootView, id);
                            if (tvRepost != null) {

                                id = R.id.v_line_2;

                                View vLine2 = ViewBindings.findChildViewById(rootView, id);
                                if (vLine2 != null) {

                                    // The root cast needs a LinearLayoutCompat root; a
                                    // ConstraintLayout root, as in the other item layouts, would
                                    // throw ClassCastException here.
                                    return new CircleViewInteractBinding((LinearLayoutCompat) rootView, llComment, llLike, llRepost, tvComment, tvLike, tvRepost, vLine2);
                                }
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
    public static CircleViewInteractBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root without parent layout parameters; the caller positions and
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleViewInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Inflation never attaches by itself; group only supplies layout parameters, and the
        // explicit addView below needs group to be non-null.
        View view = inflater.inflate(R.layout.circle_view_interact, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
