/*
 * Forwards SurfaceHolder lifecycle events to a BaseFragment's surface hooks, and attach must be
 * called with a holder before any event arrives.
 */
package com.selbelia.face.sdkkit.uicommon.sufaceHolder;

import android.view.SurfaceHolder;

import com.selbelia.face.sdkkit.uicommon.fragment.BaseFragment;

public class YtCameraSurfaceHolder implements SurfaceHolder.Callback {
    public final BaseFragment fragment;
    public SurfaceHolder surfaceHolder;
    public static final String TAG = "YtCameraSurfaceHolder";


    public YtCameraSurfaceHolder(BaseFragment activity) {
        this.fragment = activity;
    }

    public void attach(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Checks the surface of the attached holder, not the one passed in, and skips the fragment
        // while that surface is null.
        if( surfaceHolder.getSurface() == null ) return;
        fragment.onSurfaceChanged( holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fragment.onSurfaceCreated();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Unregisters itself before notifying the fragment, so a new surface needs another attach
        // call.
        holder.removeCallback(this);
        fragment.onSurfaceDestroyed();
    }
}
