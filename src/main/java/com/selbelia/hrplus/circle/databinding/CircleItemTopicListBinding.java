/*
 * Binds a layout whose ConstraintLayout root holds a single text view, tv, so callers reach that
 * view without a lookup. bind resolves it once; inflate loads the layout, optionally attaches it,
 * then calls bind.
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

import com.selbelia.hrplus.circle.R;

public final class CircleItemTopicListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tv;

    private CircleItemTopicListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @NonNull
    public static CircleItemTopicListBinding bind(@NonNull View rootView) {
        int id;

        // With only one required view, the exception message always names tv when the lookup
        // fails, for example when the root has no child with that id.
        id = R.id.tv;

        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv != null) {

            return new CircleItemTopicListBinding((ConstraintLayout) rootView, tv);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CircleItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.circle_item_topic_list, group, false);
        // group must be non-null here, because the view is added after inflation rather than by
        // the inflater itself.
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
