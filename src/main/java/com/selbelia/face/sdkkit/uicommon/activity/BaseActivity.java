/*
 * Asks for the camera only when permission is missing, and adds the check's fragment once
 * permission is granted, either at once or in the permission reply.
 */
package com.selbelia.face.sdkkit.uicommon.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.selbelia.face.R;
import com.selbelia.face.sdkkit.YtSDKKit;

/**
 * Base of the face SDK's screens: the check's fragment is added (initFragment) once the camera may
 * be used; a refused camera ends the check.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Marks this request's reply; replies with any other code get only the superclass call.
     */
    private static final int REQUEST_CAMERA = 1024;

    public abstract void initFragment();

    public void askForPermission() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initFragment();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        // An empty result, as when the request is interrupted, counts as a refusal: the check ends
        // with ERROR_CAMERA_PERMISSION before the page closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initFragment();
        } else {
            YtSDKKit.getInstance().finishWork(YtSDKKit.ERROR_CAMERA_PERMISSION, getString(R.string.face_camera_refused), null);
            finish();
        }
    }
}
