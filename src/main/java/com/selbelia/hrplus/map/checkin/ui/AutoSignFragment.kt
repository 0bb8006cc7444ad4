/*
 * Runs automatic attendance sign-in from a fragment that has no view. On first load it asks
 * CheckInViewModel for the check-in info and the wifi list and starts location updates. Each
 * arriving piece of data (check-in info, wifi list, a location fix or a location failure) re-runs
 * shouldSign and, when that allows it, trySign. trySign signs by distance to a configured address
 * first, then by a matching company wifi, and otherwise restarts location up to maxRetry times,
 * each new fix feeding back into the same path. A successful sign-in result is broadcast on
 * LiveDataBus under AUTO_SIGN_DONE.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.viewModelNullable
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean
import com.selbelia.hrplus.map.checkin.bean.SignInReq
import com.selbelia.hrplus.map.checkin.bean.SignWifiInfo
import com.selbelia.hrplus.map.checkin.repository.SignInSettingRepository
import com.selbelia.hrplus.map.checkin.vm.CheckInState
import com.selbelia.hrplus.map.checkin.vm.CheckInViewModel
import com.selbelia.hrplus.map.checkin.vm.SignInSettingViewModel
import com.selbelia.hrplus.map.util.LocationUtils
import com.selbelia.hrplus.map.util.WifiUtil
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.LocationClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoSignFragment : BaseFragment<ViewBinding>() {

    val checkInViewModel by viewModelNullable<CheckInViewModel>()
    private val signInSettingViewModel by viewModelNullable<SignInSettingViewModel>()

    /**
     * Schedule and address data, seeded from the arguments and then replaced by each addressList
     * result; shouldSign and trySign both read it.
     */
    var checkInInfo: CheckInInfoBean? =
        null

    /**
     * Set by isCompanyWifi to the first matching entry and used as the addressId of a wifi
     * sign-in.
     */
    var matchedWifi: SignWifiInfo? = null

    /**
     * Latest fix, null until the arguments or the location success listener supply one; while null
     * only the wifi path in trySign can sign.
     */
    var location: AMapLocation? = null

    /**
     * Copy-on-write so the loop in isCompanyWifi, running on Dispatchers.Default, iterates a
     * snapshot while the wifiList observer clears and refills the list.
     */
    private val wifiList: CopyOnWriteArrayList<SignWifiInfo> = CopyOnWriteArrayList()

    private val locationClient by lazy { LocationClient(this@AutoSignFragment) }

    private var firstLoad = true

    /**
     * Counts location restarts made by trySign; once it reaches maxRetry, a failed attempt no
     * longer restarts location, which ends the retry loop.
     */
    private var retryCount = 0

    /**
     * On first load the view model fetches data and the observers set up in initData drive
     * signing; otherwise the data already held is checked again directly.
     */
    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        if (firstLoad) {
            checkInViewModel?.loadCheckInInfo()
            checkInViewModel?.loadWifiList()
        } else {
            launch {
                if (checkInInfo.shouldSign()) {
                    trySign()
                }
            }
        }
    }

    /**
     * Returns null so the fragment has no view; setup and the first load run here instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initData()
        initView()
        loadData(true)
        return null
    }

    override fun initData() {
        super.initData()
        // Arguments exist only when show received both check-in info and a location; otherwise
        // these fields stay empty until the view model results arrive.
        checkInInfo = arguments?.getSerializable(KEY_CHECK_IN_INFO) as? CheckInInfoBean?
        location = arguments?.getParcelable(KEY_LOCATION)
        arguments?.getParcelableArrayList<SignWifiInfo>(KEY_WIFI_LIST)?.let {
            wifiList.addAll(it)
        }

        // Any successful sign-in, by location or by wifi, notifies listeners of AUTO_SIGN_DONE.
        checkInViewModel?.observeProperty(CheckInState::signInResult) {
            it.onSuccess {
                LiveDataBus.get().with(AUTO_SIGN_DONE).postValue(true)
            }
        }

        if (firstLoad) {
            checkInViewModel?.let { viewModel ->
                viewModel.observeProperty(CheckInState::addressList) {
                    it.onSuccess { info ->
                        checkInInfo = info
                        viewModel.launch {
                            if (checkInInfo.shouldSign()) {
                                // trySign first uses the current fix; the restart then requests a
                                // fresh one, whose success listener calls trySign again.
                                trySign()
                                SLog.i(TAG, "首页定位第1次")
                                locationClient.restartLocation()
                            }
                        }
                    }
                }

                viewModel.observeProperty(CheckInState::wifiList) {
                    it.onSuccess { list ->
                        wifiList.clear()
                        wifiList.addAll(list)
                        viewModel.launch {
                            if (checkInInfo.shouldSign()) {
                                trySign()
                            }
                        }
                    }
                }
            }

            // Both success and failure retry: after a failure the wifi path can still sign, or
            // else the attempt counts toward maxRetry.
            locationClient.setSuccessListener { amapLocation ->
                location = amapLocation
                launch {
                    if (checkInInfo.shouldSign()) {
                        trySign()
                    }
                }
            }.setFailureListener {
                launch {
                    if (checkInInfo.shouldSign()) {
                        trySign()
                    }
                }
            }
        }
    }

    private val maxRetry = 6

    /**
     * Returns false at once unless the check-in info allows wifi; otherwise the first entry whose
     * isMatch is true wins and is stored in matchedWifi.
     */
    private suspend fun isCompanyWifi(): Boolean {
        SLog.i(TAG, "isCompanyWifi")
        if (checkInInfo?.allowWifi == true) {
            return withContext(Dispatchers.Default) {
                var isCompanyWifi = false
                for (item in wifiList) {
                    if (item.isMatch()) {
                        matchedWifi = item
                        isCompanyWifi = true
                        break
                    }
                }
                return@withContext isCompanyWifi
            }
        }
        return false
    }

    /**
     * Does nothing unless the view model exists and its state is idle, so the several callers
     * cannot start a second submit while one is in progress.
     */
    private suspend fun trySign() {
        SLog.i(TAG, "trySign")
        val status = checkInViewModel?.state
        if (status == null || !status.isIdle) {
            return
        }
        SLog.i(TAG, "try")

        var signDone = false
        location?.let { location ->
            checkInInfo?.addressList?.forEach {
                // Addresses missing a coordinate or a radius are skipped; an address matches when
                // the value from calculateDistance between it and the fix is at most the address's
                // own distance field.
                if (it.lng != null && it.lat != null && it.distance != null) {
                    if (LocationUtils.calculateDistance(
                            it.lng,
                            it.lat,
                            location.longitude,
                            location.latitude
                        ) <= it.distance
                    ) {
                        signDone = true
                        // Location updates stop before submitting so no later fix triggers another
                        // attempt.
                        locationClient.stopLocation()
                        SLog.i(TAG, "定位打卡")

                        checkInViewModel?.submitSignIn(
                            SignInReq(
                                addressId = it.id,
                                addressType = 1,
                                groupCode = checkInInfo?.code,
                                address = it.name,
                                lat = location.latitude,
                                lng = location.longitude,
                                signBy = 2,
                                riskFlag = LocationUtils.getMockFlag(location),
                                fullAddress = LocationUtils.formatAddress(location)
                            )
                        )
                        // This labelled return leaves trySign itself, not only the forEach lambda,
                        // so only the first matching address is submitted and the wifi check is
                        // skipped.
                        return@trySign
                    }
                }
            }
        }
        // Reached only when no address matched or there is no fix.
        if (!signDone && isCompanyWifi()) {
            // the state may have changed while checking the wifi list
            val currentStatus = checkInViewModel?.state
            if (currentStatus == null || !currentStatus.isIdle) {
                return
            }
            signDone = true
            SLog.i(TAG, "Wifi打卡")
            locationClient.stopLocation()
            // The location fields may be null here, since a wifi match does not need a fix.
            checkInViewModel?.submitSignIn(
                SignInReq(
                    addressId = matchedWifi?.id,
                    addressType = 3,
                    groupCode = checkInInfo?.code,
                    address = WifiUtil.ssid,
                    lat = location?.latitude,
                    lng = location?.longitude,
                    signBy = 2,
                    wifiMac = WifiUtil.formattedBssid,
                    riskFlag = LocationUtils.getMockFlag(location),
                    fullAddress = LocationUtils.formatAddress(location)
                )
            )
        } else if (!signDone && retryCount < maxRetry) {
            // Neither path matched: each restart brings another listener call into trySign, up to
            // six restarts in total.
            retryCount++
            SLog.i(TAG, "首页定位重试第${retryCount}次")
            locationClient.restartLocation()
        }
    }

    companion object {

        private const val TAG = "AutoSignFragment"

        const val KEY_CHECK_IN_INFO = "check_in_info"

        const val KEY_LOCATION = "location"

        const val KEY_WIFI_LIST = "wifi_list"

        const val AUTO_SIGN_DONE = "auto_sign_done"

        const val FRAGMENT_TAG = "auto_sign"

        fun show(
            fm: FragmentManager,
            checkInInfo: CheckInInfoBean?,
            location: AMapLocation?,
            wifiList: Array<String>
        ) {
            // Any earlier instance is removed synchronously so that the new one, added under the
            // same tag, is the only fragment found by that tag.
            fm.findFragmentByTag(FRAGMENT_TAG)?.let {
                fm.commitNow { remove(it) }
            }
            AutoSignFragment().apply {
                if (checkInInfo != null && location != null) {
                    arguments = bundleOf(
                        KEY_CHECK_IN_INFO to checkInInfo,
                        KEY_LOCATION to location,
                        KEY_WIFI_LIST to wifiList
                    )
                }
            }.also {
                fm.commit {
                    add(it, FRAGMENT_TAG)
                }
            }
        }

        /**
         * Wraps an hour value past midnight once, for example 25.5 becomes 1.5.
         */
        private fun Double.normalizeHours(): Double {
            return if (this >= 24.0) this - 24 else this
        }

        // "...HH:mm" -> hours as a decimal
        private fun String?.parseTime(): Double {
            // A null string or one shorter than five characters gives 0.0, as does a non-numeric
            // hour or minute part. Example: "... 09:45" takes "09" and "45" and returns 9 + 45/60
            // = 9.75.
            if (this == null) {
                return 0.0
            }
            if (this.length < 5) {
                return 0.0
            }
            val intTime =
                this.substring(this.length - 5, this.length - 3).toDoubleOrNull() ?: 0.0
            val hours = intTime
            val minutes =
                (this.substring(this.length - 2, this.length).toDoubleOrNull() ?: 0.0) / 60.0
            return hours + minutes
        }

        /**
         * Returns true when the current clock time lies in a segment's auto sign-in window, no
         * recorded sign covers that window and auto sign-in is enabled, or the same holds for
         * sign-out. Segments are checked in order and the first hit wins. A no-schedule day, null
         * info or a null segment list gives false.
         */
        suspend fun CheckInInfoBean?.shouldSign(): Boolean {
            if (this?.signDayType == CheckInInfoBean.TYPE_NO_SCHEDULE) {
                SLog.i(TAG, "无排班")
                return false
            }

            if (this == null) {
                return false
            }
            val segmentList = segmentList
            if (segmentList == null) {
                return false
            }
            segmentList.size
            segmentList.forEach {

                var shouldNotSignIn = false
                var shouldNotSignOut = false

                // Any hand record, sign-in or sign-out, makes the sign-in a candidate for being
                // already done.
                val hasSignRecord =
                    if (!it.signOutTimeHand.isNullOrEmpty()) {
                        true
                    } else {
                        !it.signInTimeHand.isNullOrEmpty()
                    }
                shouldNotSignIn = hasSignRecord

                val hasSignOutRecord = !it.signOutTimeHand.isNullOrEmpty()
                shouldNotSignOut = hasSignOutRecord

                val scheduleInTime = it.scheduleInTime.parseTime()
                val scheduleOutTime = it.scheduleOutTime.parseTime()

                SLog.i(TAG, "排班上班时间: ${scheduleInTime}")
                SLog.i(TAG, "排班下班时间: ${scheduleOutTime}")

                // The in window runs from advanceInTime hours before the scheduled start to the
                // scheduled end; the out window runs from the scheduled end to delayOutTime hours
                // after it. Example: a 09:00 start, 1.0 advance, 18:00 end and 2.0 delay give
                // 8.0..18.0 and 18.0..20.0.
                val scheduleAutoInStartTimeTemp =
                    (scheduleInTime - (it.advanceInTime ?: 0.0)).normalizeHours()
                val scheduleAutoInEndTimeTemp = scheduleOutTime.normalizeHours()

                val scheduleAutoOutStartTimeTemp = scheduleOutTime.normalizeHours()
                // An end of 23:00 with a 2.0 delay gives 25.0, which normalizes to 1.0, so the out
                // window is 23.0..1.0 and crosses midnight.
                val scheduleAutoOutEndTimeTemp =
                    (scheduleOutTime + (it.delayOutTime ?: 0.0)).normalizeHours()

                SLog.i(
                    TAG,
                    "上班自动打卡区间: ${scheduleAutoInStartTimeTemp}..${scheduleAutoInEndTimeTemp}"
                )
                SLog.i(
                    TAG,
                    "下班自动打卡区间: ${scheduleAutoOutStartTimeTemp}..${scheduleAutoOutEndTimeTemp}"
                )

                // Sign-in counts as done only if the recorded sign-in time falls in the in window;
                // failing that, a sign-out time inside the in window also counts.
                if (shouldNotSignIn) {
                    val signInTime = it.signInTimeHand?.parseTime() ?: 0.0
                    // A start later than the end means the window crosses midnight, so the time
                    // must fall in start..24 or in 0..end.
                    shouldNotSignIn = if (scheduleAutoInStartTimeTemp <= scheduleAutoInEndTimeTemp) {
                        scheduleAutoInStartTimeTemp <= signInTime &&
                                signInTime <= scheduleAutoInEndTimeTemp
                    } else {
                        scheduleAutoInStartTimeTemp <= signInTime &&
                                signInTime <= 24.0 ||
                                0.0 <= signInTime &&
                                signInTime <= scheduleAutoInEndTimeTemp
                    }
                    if (!shouldNotSignIn) {
                        val signOutTime = it.signOutTimeHand?.parseTime() ?: 0.0
                        shouldNotSignIn =
                            if (scheduleAutoInStartTimeTemp <= scheduleAutoInEndTimeTemp) {
                                scheduleAutoInStartTimeTemp <= signOutTime &&
                                        signOutTime <= scheduleAutoInEndTimeTemp
                            } else {
                                scheduleAutoInStartTimeTemp <= signOutTime &&
                                        signOutTime <= 24.0 ||
                                        0.0 <= signOutTime &&
                                        signOutTime <= scheduleAutoInEndTimeTemp
                            }
                    }
                }

                // Sign-out counts as done only when the recorded sign-out time lies in the out
                // window.
                if (shouldNotSignOut) {
                    val signOutTime = it.signOutTimeHand?.parseTime() ?: 0.0
                    shouldNotSignOut =
                        if (scheduleAutoOutStartTimeTemp <= scheduleAutoOutEndTimeTemp) {
                            scheduleAutoOutStartTimeTemp <= signOutTime &&
                                    signOutTime <= scheduleAutoOutEndTimeTemp
                        } else {
                            scheduleAutoOutStartTimeTemp <= signOutTime &&
                                    signOutTime <= 24.0 ||
                                    0.0 <= signOutTime &&
                                    signOutTime <= scheduleAutoOutEndTimeTemp
                        }
                }
                SLog.i(TAG, "上班是否打卡: ${shouldNotSignIn}")
                SLog.i(TAG, "下班是否打卡: ${shouldNotSignOut}")
                val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
                // Only the trailing HH:mm of the formatted clock is used; for example 08:30
                // becomes 8.5, which lies in an 8.0..18.0 window.
                val clientTime = time.parseTime()
                if (scheduleAutoInStartTimeTemp <= scheduleAutoInEndTimeTemp) {
                    if (scheduleAutoInStartTimeTemp <= clientTime && clientTime <= scheduleAutoInEndTimeTemp && !shouldNotSignIn) {
                        // Passing the window test still needs the auto sign-in setting; if that is
                        // off, the sign-out window of the same segment is tried next.
                        if (SignInSettingRepository.autoSignIn()) {
                            SLog.i(TAG, "上班自打打卡判定成功!")
                            return true
                        }
                    }
                } else {
                    if ((scheduleAutoInStartTimeTemp <= clientTime && clientTime <= 24.0 || 0.0 <= clientTime && clientTime <= scheduleAutoInEndTimeTemp) && !shouldNotSignIn) {
                        if (SignInSettingRepository.autoSignIn()) {
                            SLog.i(TAG, "上班自打打卡判定成功!")
                            return true
                        }
                    }
                }

                if (scheduleAutoOutStartTimeTemp <= scheduleAutoOutEndTimeTemp) {
                    if (scheduleAutoOutStartTimeTemp <= clientTime && clientTime <= scheduleAutoOutEndTimeTemp && !shouldNotSignOut) {
                        // The sign-out window likewise needs the auto sign-out setting; if neither
                        // returns, the next segment is examined.
                        if (SignInSettingRepository.autoSignOut()) {
                            SLog.i(TAG, "下班自打打卡判定成功!")
                            return true
                        }
                    }
                } else {
                    if ((scheduleAutoOutStartTimeTemp <= clientTime && clientTime <= 24.0 || 0.0 <= clientTime && clientTime <= scheduleAutoOutEndTimeTemp) && !shouldNotSignOut) {
                        if (SignInSettingRepository.autoSignOut()) {
                            SLog.i(TAG, "下班自打打卡判定成功!")
                            return true
                        }
                    }
                }
            }
            // Reached when no segment's windows allowed an automatic sign.
            return false
        }
    }

}
