/*
 * Screen that turns the incoming-call display on or off and refreshes a local table of contact
 * phone numbers. initView renders the stored last-update time and switch state from MMKVUtils.
 * Tapping update pages through viewModel.loadTelPage and writes filtered rows into contactTelDao
 * on the IO dispatcher, then saves and shows the new time. applySwitch persists the switch and
 * starts or stops CallShowService. Turning the switch on first needs phone-state and call-log
 * permissions and, from API 23, the draw-overlays permission.
 */
package com.selbelia.hrplus.contact.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.noober.background.drawable.DrawableCreator
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.helper.PermissionHelper
import com.selbelia.hrplus.contact.CallShowService
import com.selbelia.hrplus.contact.databinding.ContactActivityIncomingTelBinding
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.image.GlideApp
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.utils.FormatUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setInvisible
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.str
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.CancellationException

/**
 * 来电显示界面
 */
@RouterUri(path = ["/incoming/index"])
class IncomingTelActivity : BaseActivity<ContactActivityIncomingTelBinding>() {

    private val viewModel by viewModel<ContactViewModel>()
    /**
     * Index of the last requested page, counted from 1; reset to 0 before each refresh so the
     * first request asks for page 1.
     */
    private var page = 0

    /**
     * Null gives an empty string. Times strictly after the start of today use the month-day
     * format, and anything earlier uses year-month-day, so exactly midnight counts as an earlier
     * day.
     */
    private fun formatDate(millis: Long?): String {
        return millis?.let {
            val todayStart = FormatUtils.startOfToday()
            if (it > todayStart) {
                TimeUtils.millis2String(millis, R.string.format_md.str)
            } else {
                TimeUtils.millis2String(millis, R.string.format_yyyymd.str)
            }
        }.orEmpty()
    }

    override fun showLoading(show: Boolean) {
        super.showLoading(show)
    }

    /**
     * Ends the updating state by restoring the static loading image and showing the button row
     * again. A time of 0 means no successful refresh has been stored yet.
     */
    private fun refreshUpdateTime(time: Long) {
        binding?.ivLoading?.setImageResource(R.mipmap.contact_rota_circle)
        if (time == 0L) {
            binding?.tvUpdateTime?.text = R.string.not_updated.str
        } else {
            binding?.tvUpdateTime?.text =  R.string.last_updated.str + "\n" + formatDate(time)
        }
        binding?.tvUpdating?.setInvisible()
        binding?.llUpdate?.setVisible()
        // Only a time from today greys out the update button and makes it unclickable; other times
        // leave its text and style as they were.
        if (TimeUtils.isToday(time)) {
            binding?.tvUpdate?.text = R.string.updated.str
            binding?.tvUpdate?.isClickable = false
            binding?.tvUpdate?.setTextColor(ColorUtils.getColor(R.color.c_trans_60))
            binding?.tvUpdate?.setBackground(DrawableCreator.Builder()
                .setCornersRadius(30.dpToPxFloat())
                .setSolidColor(ColorUtils.getColor(R.color.c_F0F0F0))
                .build())
        }
    }

    private fun applySwitch(isOpen: Boolean) {
        // The choice is persisted first, so initView and the switch click handler read the new
        // state through MMKVUtils.isSwitchIncoming.
        MMKVUtils.setSwitchIncoming(isOpen)
        binding?.ivSwitch?.setImageResource(
            if (isOpen) R.mipmap.switch_open else R.mipmap.switch_close
        )
        binding?.tvOpenStatus?.text = if (isOpen) R.string.turned_on.str else R.string.turned_off.str
        if (isOpen) {
            startService(Intent(this, CallShowService::class.java))
        } else {
            stopService(Intent(this, CallShowService::class.java))
        }
    }

    override fun initViews() {
        super.initViews()
    }

    override fun updateStatusBar() {
        StatusBarUtil.setStatusBarColor(this, ColorUtils.getColor(R.color.c_F9F9F7))
    }

    override fun initView() {
        super.initView()
        binding?.tbTitle?.onLeftClick {
            finish()
        }
        binding?.tvUpdate?.onThrottledClick {
            // While a refresh runs, the button row is hidden and the updating label and animated
            // gif take its place.
            binding?.tvUpdating?.setVisible()
            binding?.llUpdate?.setInvisible()
            binding?.ivLoading?.let {
                GlideApp.with(this).asGif().load(R.mipmap.gif_renew).into(it)
            }
            launch {
                page = 0
                try {
                    // Fetch all pages and store contacts that have both a user id and a mobile number
                    do {
                        // Each pass requests one page of 1000 rows. The loop repeats while page <
                        // model.pages, so pages = 3 requests pages 1, 2 and 3, and pages of 0 or 1
                        // makes a single request.
                        page++
                        val model = viewModel.loadTelPage(page, 1000)
                        // The database insert runs off the main thread; the loop waits for it
                        // before requesting the next page.
                        withContext(Dispatchers.IO) {
                            AppDb.getInstance().contactTelDao().insertAll(
                                model.list.orEmpty().filter {
                                    !it.userId.isNullOrEmpty() && !it.mobile.isNullOrEmpty()
                                }
                            )
                        }
                    } while (page < model.pages)
                } catch (e: Throwable) {
                    // Any failure stops the loop, and rows from pages already inserted stay in the
                    // table. The stored time is left unchanged and the UI is restored with it. A
                    // server error shows its message, cancellation shows nothing, and any other
                    // error shows the network-error toast.
                    if (e is NetResultException) {
                        ToastUtil.showToastWithOffset(e.message)
                    } else if (e is CancellationException) {
                        //no-op
                    } else {
                        ToastUtil.showNetworkErrorToast()
                    }
                    refreshUpdateTime(MMKVUtils.getLastUpdateContactTime())
                    return@launch
                }
                // This is reached only when every page succeeded. The new time is today, so
                // refreshUpdateTime also disables the button.
                val currentTimeMillis = System.currentTimeMillis()
                MMKVUtils.setLastUpdateContactTime(currentTimeMillis)
                refreshUpdateTime(currentTimeMillis)
            }
        }
        // First render uses the stored time, so a refresh already done today leaves the button
        // disabled when the screen opens.
        refreshUpdateTime(MMKVUtils.getLastUpdateContactTime())
        binding?.ivSwitch?.setImageResource(
            if (MMKVUtils.isSwitchIncoming()) R.mipmap.switch_open else R.mipmap.switch_close
        )
        binding?.tvOpenStatus?.text = if (MMKVUtils.isSwitchIncoming()) R.string.turned_on.str else R.string.turned_off.str
        binding?.ivSwitch?.onThrottledClick {
            // Turning the switch off needs no permission check.
            if (MMKVUtils.isSwitchIncoming()) {
                applySwitch(false)
            } else {
                // If either permission is denied, nothing changes and the switch stays off.
                PermissionHelper.requestPermissions(this, object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The overlay request is made only on API 23 and above; older versions
                        // switch on right after the runtime permissions are granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    applySwitch(true)
                                }

                                // If overlay permission is refused, the switch stays off and the
                                // service is not started.
                                override fun onDenied() {
                                }
                            })
                        } else {
                            applySwitch(true)
                        }
                    }

                    override fun onDenied() {
                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)

            }
        }
    }

}
