/*
 * Acts as a routing screen with no UI work of its own: it reports launch time, then opens either
 * login or the main screen and finishes itself. An empty token sends the user to login; otherwise
 * MainActivity opens.
 */
package com.selbelia.cloudshield.activity

import android.content.Intent
import android.text.TextUtils
import com.mpaas.mas.adapter.api.MPLogger
import com.selbelia.base.view.BaseActivity
import com.selbelia.base.utils.getToken
import com.selbelia.cloudshield.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>(){

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
        MPLogger.reportLaunchTime(this)
    }

    override fun initView() {
        // When the app already has a task and the launcher starts it again, this finishes so the
        // existing task comes back instead of a second routing pass.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        if (TextUtils.isEmpty(getToken())) {
            LoginActivity.launch(getActivity());
        } else {
            MainActivity.launchActivity(getActivity());
        }
        finish();
    }

}
