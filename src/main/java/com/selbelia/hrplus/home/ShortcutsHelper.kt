/*
 * Handles app shortcut actions: handle checks login on a coroutine, then starts a scan or routes
 * to check-in. Scan results go straight to the router when VerifyUtil accepts them, otherwise to a
 * generic result page that carries the raw text under "scanResult". Unknown actions do nothing.
 */
package com.selbelia.hrplus.home

import androidx.core.os.bundleOf
import com.selbelia.hrplus.domain.service.ScanService
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.VerifyUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ShortcutsHelper {
    private val scanAction = "com.selbelia.cloudshield.SHORTCUT_SCAN"
    private val clockInAction = "com.selbelia.cloudshield.SHORTCUT_CLOCKIN"

    fun handle(data: String?) {
        GlobalScope.launch {
            // A logged-out user is sent to the login screen instead of the shortcut.
            if (!LoginService.isLogin()) {
                LoginService.login()
                return@launch
            }
            // A null or unrecognised action matches neither branch and does nothing.
            if (data == scanAction) {
                scan()
            } else if (data == clockInAction) {
                RouterUtils.go("/check_in")
            }
        }
    }

    /**
     * 扫一扫
     */
    fun scan() {
        ScanService.scan { result, _ ->
            try {
                if (VerifyUtil.isCredibleUrl(result)) {
                    RouterUtils.go(result)
                } else {
                    // Exceptions thrown while routing either way are caught and ignored, so the
                    // user stays on the current screen.
                    RouterUtils.go(
                        "/mpaas/scanResult", null, null, bundleOf("scanResult" to result)
                    )
                }
            } catch (_: Exception) {
            }
        }
    }
}
