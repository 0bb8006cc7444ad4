/*
 * Hosts the face liveness fragment under a routed path guarded by an interceptor, and passes the
 * intent's updatePwdContent extra into that fragment. onCreate reads the extra before the fragment
 * is built. On API 23 or later it leaves startup to askForPermission rather than calling
 * initFragment directly. Back handling is split between onKeyDown, which may let the fragment pass
 * the key on, and onBackPressed, which also reports a user-cancelled statistic.
 */
package com.selbelia.face.sdkkit.ytlivenessverify;

import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mpaas.mas.adapter.api.MPLogger;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.selbelia.face.R;
import com.selbelia.face.sdkkit.uicommon.activity.BaseActivity;
import com.selbelia.face.sdkkit.uicommon.fragment.BaseFragment;
import com.selbelia.hrplus.statistic.StatisticUtil;
import com.selbelia.space.easywork.module.router.Interceptor.FaceInterceptor;

import java.util.HashMap;

@RouterUri(
        path = "/face/verify",
        interceptors = FaceInterceptor.class
)
public class FaceLivenessVerifyActivity extends BaseActivity {

    public static final String TAG = "FaceLivenessVerifyActivity";

    public BaseFragment fragment;

    public final static int DEFAULT_CODE = 1024;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    public String updatePwdContent = "";

    @Override
    public void initFragment() {
        // Must run after updatePwdContent has been read, so that the fragment receives it under
        // the same key.
        fragment = new FaceLivenessVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("updatePwdContent", updatePwdContent);
        fragment.setArguments(bundle);
        FragmentTransaction itr = getFragmentManager().beginTransaction();
        itr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        itr.add(R.id.yt_fragment_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fragment.onBackPressed();
        // Records a cancellation with ret 2, next to the 1 for success and 0 for failure that
        // StartFaceUtil sends.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", "face_recognition");
        map.put("ret", "2");
        map.put("data", "用户取消");
        StatisticUtil.reportElapsed("time_consume", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_base_activity_layout);
        updatePwdContent = getIntent().getStringExtra("updatePwdContent");
        int nver = Build.VERSION.SDK_INT;
        // API 23 (M) introduced runtime permissions, so older devices build the fragment at once.
        if (nver >= Build.VERSION_CODES.M) {
            new StringBuilder().append("begin askForPermission the sdk version is").append(nver);
            askForPermission();
        } else {
            new StringBuilder().append("no need to askForPermission the sdk version is").append(nver);
            initFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Defaults to consuming the key, and an exception below leaves it true. Example: on a
        // first press (repeat count 0) with shouldPassBackKey true, done becomes false, so the
        // fragment is not told and false is returned, leaving the key unconsumed. Repeat events
        // from a held key skip the check and reach fragment.onBackPressed each time.
        boolean done = true;
        try {
            if (event.getRepeatCount() == 0) {
                // the fragment may let the back key pass through unhandled
                if (fragment instanceof FaceLivenessVerifyFragment) {
                    done = !((FaceLivenessVerifyFragment) fragment).shouldPassBackKey();
                }
            }

        } catch (Exception e) {
            MPLogger.error(TAG, "[NAIPIQ]onKeyDown: " + e.getMessage());
        }
        if (done) {
            if (fragment != null) {
                fragment.onBackPressed();
            }
        }
        return done;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
