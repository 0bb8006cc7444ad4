/*
 * Binds the custom scan activity layout and exposes its ScanView and APTextureView as final
 * fields. inflate creates the layout and passes it to bind. bind looks up scan_view and then
 * surface_view, and either builds the binding or throws an exception naming the view that was not
 * found.
 */
package com.selbelia.hrplus.mpaas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.mpaas.R;
import com.selbelia.hrplus.mpaas.scan.widget.APTextureView;
import com.selbelia.hrplus.mpaas.scan.widget.ScanView;

public final class MpaasActivityCustomScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ScanView scanView;
    @NonNull
    public final APTextureView surfaceView;

    private MpaasActivityCustomScanBinding(@NonNull FrameLayout rootView, @NonNull ScanView scanView, @NonNull APTextureView surfaceView) {
        this.rootView = rootView;
        this.scanView = scanView;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MpaasActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MpaasActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own top view; attaching happens
        // separately, so bind never receives the parent.
        View root = inflater.inflate(R.layout.mpaas_activity_custom_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MpaasActivityCustomScanBinding bind(@NonNull View rootView) {
        // Keeping the current id in one variable lets the shared failure path report which of the
        // two lookups returned null.
        int id = R.id.scan_view;
        ScanView scanView = (ScanView)ViewBindings.findChildViewById(rootView, id);
        if (scanView != null) {
            id = R.id.surface_view;
            APTextureView surfaceView = (APTextureView)ViewBindings.findChildViewById(rootView, id);
            if (surfaceView != null) {
                // The layout root must be a FrameLayout for this cast to succeed.
                return new MpaasActivityCustomScanBinding((FrameLayout)rootView, scanView, surfaceView);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
