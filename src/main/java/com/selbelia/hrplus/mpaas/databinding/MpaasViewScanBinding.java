/*
 * Binds the scan overlay layout and exposes its buttons, title bar, finder, ray and tip views as
 * final fields. Unlike a standalone layout, inflate always attaches the layout into a required
 * parent and then binds against that parent. The binding's root is therefore the caller's
 * container, not a view created by the layout. bind looks up the views in a fixed order and throws
 * an exception naming the first id that is absent.
 */
package com.selbelia.hrplus.mpaas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.mpaas.R;
import com.selbelia.hrplus.mpaas.scan.widget.FinderView;
import com.selbelia.hrplus.mpaas.scan.widget.RayView;

public final class MpaasViewScanBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final FinderView finderView;
    @NonNull
    public final ImageView gallery;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RayView rayView;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final ImageView torch;

    private MpaasViewScanBinding(@NonNull View rootView, @NonNull ImageView back, @NonNull FinderView finderView, @NonNull ImageView gallery, @NonNull LinearLayout llTitle, @NonNull RayView rayView, @NonNull TextView tipTv, @NonNull ImageView torch) {
        this.rootView = rootView;
        this.back = back;
        this.finderView = finderView;
        this.gallery = gallery;
        this.llTitle = llTitle;
        this.rayView = rayView;
        this.tipTv = tipTv;
        this.torch = torch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MpaasViewScanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This check runs before any inflation, so a null parent fails with the message "parent"
        // instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // This two-argument inflate attaches the layout's contents to parent, so bind is given
            // parent: the views looked up next live under it.
            inflater.inflate(R.layout.mpaas_view_scan, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static MpaasViewScanBinding bind(@NonNull View rootView) {
        // Each successful lookup moves id on to the next one; on failure it still holds the id
        // that was not found, for example ray_view when that view is absent.
        int id = R.id.back;
        ImageView back = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.finder_view;
            FinderView finderView = (FinderView)ViewBindings.findChildViewById(rootView, id);
            if (finderView != null) {
                id = R.id.gallery;
                ImageView gallery = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (gallery != null) {
                    id = R.id.ll_title;
                    LinearLayout llTitle = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (llTitle != null) {
                        id = R.id.ray_view;
                        RayView rayView = (RayView)ViewBindings.findChildViewById(rootView, id);
                        if (rayView != null) {
                            id = R.id.tip_tv;
                            TextView tipTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (tipTv != null) {
                                id = R.id.torch;
                                ImageView torch = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (torch != null) {
                                    // rootView is not cast here, so a root of any View type is
                                    // accepted.
                                    return new MpaasViewScanBinding(rootView, back, finderView, gallery, llTitle, rayView, tipTv, torch);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
