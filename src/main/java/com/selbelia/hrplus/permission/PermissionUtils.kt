/*
 * Wraps runtime permission checks and requests through XXPermissions, and checks whether location
 * services are on. requestPermission is the core: it reports true when all permissions are
 * granted, false on a plain denial and null on a permanent one. It can also show a rationale
 * dialog that re-runs the same request when confirmed. requestPermissions acts only on a true
 * result.
 */
package com.selbelia.hrplus.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.selbelia.hrplus.common.helper.PermissionHelper
import com.selbelia.hrplus.common.widget.rationel.CommonDialogContent
import com.selbelia.resource.R

object PermissionUtils {
    /**
     * Only fine location is checked and requested, so holding coarse location alone does not count
     * as granted.
     */
    const val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    const val phoneStatePermission = Manifest.permission.READ_PHONE_STATE
    const val cameraPermission = Manifest.permission.CAMERA
    const val recordAudioPermission = Manifest.permission.RECORD_AUDIO

    // 检查权限
    fun isPermissionGranted(ctx: Context, permission: String) =
        ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED

    // 打开定位设置页面
    fun openLocationSettings() {
        ActivityUtils.getTopActivity()
            .startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    //定位开关检测
    fun isLocationEnabled(): Boolean {
        val locationManager =
            Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Location counts as on when either provider is enabled; for example, GPS off with network
        // on returns true.
        return isGpsEnabled || isNetworkEnabled
    }

    fun requestPermission(
        activity: Activity,
        deniedDialog: Boolean = true,
        callback: (Boolean?) -> Unit,
        vararg permissions: String
    ) {
        XXPermissions.with(activity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    // callback gets the all flag, so a partial grant reports false and wrappers
                    // that test it == true do nothing.
                    callback(all)
                }

                override fun onDenied(permission: MutableList<String>?, never: Boolean) {
                    if (deniedDialog) {
                        // A permanent denial can no longer be asked for by a dialog, so the
                        // non-empty denied list goes to PermissionHelper.handleDeniedForever; a
                        // null or empty list skips this step.
                        if (never) {
                            permission?.takeIf { it.isNotEmpty() }?.let {
                                PermissionHelper.handleDeniedForever(activity, it)
                            }
                        } else {
                            // OK repeats the whole request with the same arguments, so each later
                            // plain denial shows the dialog again; Cancel stops there.
                            showRationaleDialog(activity, {
                                if (it) {
                                    requestPermission(
                                        activity,
                                        deniedDialog,
                                        callback,
                                        *permissions
                                    )
                                }
                            })
                        }
                    }
                    // This runs at once, before the dialog is answered, so the caller first gets
                    // false or null; if a retry then succeeds, the same callback is called again
                    // with true.
                    callback(if (never) null else false)
                }
            })
    }

    /**
     * Asks for permissions with the dialogs of requestPermission; granted runs once all of them are
     * granted, and nothing runs on a denial.
     */
    fun requestPermissions(activity: Activity, granted: () -> Unit, permissions: Array<out String>) {
        // Denial dialogs are always on here, whereas doOnPermission defaults them to off.
        requestPermission(activity, true, callback = {
            if (it == true) {
                granted()
            }
        }, *permissions)
    }

    // 显示理由对话框
    fun showRationaleDialog(context: Context, callback: (Boolean) -> Unit) {
        // A new dialog is built on every call; OK reports true and Cancel reports false.
        CommonDialogContent()
            .init(
                context,
                StringUtils.getString(android.R.string.dialog_alert_title),
                StringUtils.getString(R.string.permission_rationale_message),
                Pair<CharSequence, View.OnClickListener>(
                    StringUtils.getString(android.R.string.ok),
                    View.OnClickListener { callback(true) }
                ),
                Pair<CharSequence, View.OnClickListener>(
                    StringUtils.getString(android.R.string.cancel),
                    View.OnClickListener { callback(false) }
                ),
            )
            .show()
    }
}
