// Part of the XXPermissions stand-in (not served), written from this app's callers: a headless
// framework fragment that asks for permissions or opens the app's settings page and receives the
// result for XXPermissions. It is retained across configuration changes so the callback survives.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_CODE = 1025;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean started;

    public PermissionFragment() {
    }

    static void request(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void openSettings(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.pageCallback = callback;
        fragment.attach(activity);
    }

    private void attach(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(this, TAG + System.identityHashCode(this)).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (permissions == null) {
            // Re-created by the system without its request (the process was restarted): nothing to do.
            detach();
            return;
        }
        if (started) {
            return;
        }
        started = true;
        if (callback != null) {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getActivity().getPackageName(), null));
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                OnPermissionPageCallback page = pageCallback;
                detach();
                page.onDenied();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Activity activity = getActivity();
        OnPermissionCallback answer = callback;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        boolean never = false;
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        detach();
        if (!granted.isEmpty()) {
            answer.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            answer.onDenied(denied, never);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pageCallback == null) {
            return;
        }
        OnPermissionPageCallback page = pageCallback;
        boolean granted = XXPermissions.isGranted(getActivity(), permissions);
        detach();
        if (granted) {
            page.onGranted();
        } else {
            page.onDenied();
        }
    }

    private void detach() {
        callback = null;
        pageCallback = null;
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
