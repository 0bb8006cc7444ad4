/*
 * Runs an attendance check-in screen on a map: it tracks the user's position, draws the office
 * fences, and decides whether a sign-in counts as office or field work. Location fixes, network
 * changes and resume events all lead to checkState. checkState first looks for a fence that
 * contains the current location. If none does, it looks for a company Wi-Fi match off the main
 * thread, then passes the result on to a two-argument checkState. The submit tap sends a fence or
 * Wi-Fi sign-in, or routes to "/map/sign_out". View-model observers feed user info, schedule, the
 * Wi-Fi list and sign results back into these fields. A handler ticks the clock each second and
 * clears both matches ten seconds after a pause.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.RotateAnimation
import androidx.core.os.bundleOf
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFailed
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.map.R
import com.selbelia.hrplus.map.checkin.bean.AddressInfoBean
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean
import com.selbelia.hrplus.map.checkin.bean.SignInReq
import com.selbelia.hrplus.map.checkin.bean.SignSegmentBean
import com.selbelia.hrplus.map.checkin.bean.SignWifiInfo
import com.selbelia.hrplus.map.checkin.vm.CheckInState
import com.selbelia.hrplus.map.checkin.vm.CheckInViewModel
import com.selbelia.hrplus.map.databinding.MapFragmentCheckInBinding
import com.selbelia.hrplus.map.databinding.MapItemCheckInCardBinding
import com.selbelia.hrplus.map.databinding.MapViewLocationBinding
import com.selbelia.hrplus.map.util.LocationUtils
import com.selbelia.hrplus.map.util.WifiUtil
import com.selbelia.hrplus.map.widget.InterceptLayout
import com.selbelia.hrplus.map.widget.LiuqidDrawable
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.LocationClient
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.buildSelector
import com.selbelia.hrplus.utils.ext.roundRectDrawable
import com.selbelia.hrplus.utils.ext.setCompatDividers
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getResString
import com.selbelia.hrplus.utils.ext.onNetworkStatusChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.withAlpha
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 考勤页面
 */
class CheckInFragment :
    BaseFragment<MapFragmentCheckInBinding>() {

    companion object {
        const val REQUEST_LOCATION = 1

        const val REQUEST_WIFI = 2
    }

    /**
     * Built lazily by LocationStyleFactory and applied to the map in initMap before the
     * my-location layer is turned on.
     */
    private val locationStyle: MyLocationStyle by lazy(LocationStyleFactory)
    private var currentLocation: AMapLocation? = null

    /**
     * Written from Dispatchers.Default inside checkCompanyWifi and read on the main thread by
     * submitSign and updateSubmitState, so the write must be visible across threads.
     */
    @Volatile
    internal var matchedWifi: SignWifiInfo? = null
    /**
     * Set by checkState to the first fence entry whose radius contains the current location. A
     * scan of a non-empty list with no hit sets it to null. It is left untouched when there is no
     * location or the address list is empty, and it is cleared by location failure and by the
     * pause timeout.
     */
    private var matchedAddress: AddressInfoBean? = null
    internal var userInfo: UserInfo? = null
    internal var checkInInfo: CheckInInfoBean? = null

    //是否能签到
    internal var isSignReady = false

    //上次签到时间(防重复点击)
    private var lastSignTime = 0L


    /**
     * Success and failure listeners are attached in initMap. Polling is restarted on resume and on
     * a tap on tvLocation, and stopped on pause.
     */
    internal val locationClient: LocationClient by lazy {
        LocationClient(this, 3000L)
    }

    private val radarAnimation: RotateAnimation by lazy {
        // One full turn around the view's own centre (pivot 0.5, 0.5 of its size), taking 800 ms
        // per turn.
        RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            // The identity interpolator keeps the spin at a constant speed, so repeated turns join
            // without easing.
            interpolator = Interpolator { it }
            duration = 800L
            // The radar keeps spinning until a sign result sets isSignReady, then it hides.
            setAnimationListener(RadarAnimationListener(this@CheckInFragment, this))
        }
    }

    /**
     * A lazy value caches its first result, including null, so the first read must come after
     * binding is set; initMap is the first reader here.
     */
    internal val aMap: AMap? by lazy { binding?.map?.map }


    /**
     * NONE means no locking, so the view model must only be touched from the main thread.
     */
    internal val viewModel: CheckInViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CheckInViewModelProvider(this, null, FragmentProvider(this), null, null)
    )

    /**围栏圆圈集合*/
    private val fenceCircles = ArrayList<Circle>()

    /**围栏中心点集合*/
    private val fenceCenterMarkers = ArrayList<Marker>()

    /**我的位置图标*/
    internal val myLocationMarkers = ArrayList<Marker>()

    /**公司wifi列表*/
    internal val wifiList = CopyOnWriteArrayList<SignWifiInfo>()

    /**按钮背景*/
    private val btnBackground by lazy(BtnBackgroundFactory)

    private val timeFormat by lazy(TimeFormatFactory)

    private val dateFormat by lazy(DateFormatFactory)

    /**
     * One value serves both as the divider between cards and as the gap in the scroll-offset maths
     * in renderCards, so the two stay in step.
     */
    private val cardGap = 8.dpToPx()

    public override fun loadData(show: Boolean) {
        // Each call refetches the check-in info and the user info. The Wi-Fi list is fetched only
        // while it is empty, so a reload after a successful sign-in does not request it again.
        super.loadData(show)
        binding?.msc?.showLoading()
        viewModel.loadCheckInInfo()
        viewModel.loadUserInfo()
        if (wifiList.isEmpty()) {
            viewModel.loadWifiList()
        }
    }

    override fun initView() {
        super.initView()
        initMap()
        binding?.llCard?.setCompatDividers(dividerSize = cardGap)
        //对齐整秒刷新时间
        val time = 1000L
        // This aligns the first tick to a whole second: with the clock at ...234 ms past a second,
        // the delay is 1000 - 234 = 766 ms. After that, message 1 re-posts itself every 1000 ms.
        handler().sendEmptyMessageDelayed(1, time - System.currentTimeMillis() % time)

        binding?.tbTitle?.onLeftClick { activity?.finish() }
        binding?.tbTitle?.onRightClick(SettingNavigator)
        // The selected state gets a light rounded fill and the pressed state a white one, both
        // with 8 dp corners. The state listener tints the location icon to match.
        binding?.tvLocation?.background = buildSelector {
            roundRectDrawable(getColorRes(com.selbelia.hrplus.common.R.color.cF8F8FF), 8.dpToPxFloat()).addStateDrawable(selectedState())
            roundRectDrawable(Color.WHITE, 8.dpToPxFloat()).addStateDrawable(pressedState())
            setStateListener(TintLocationIcon(this@CheckInFragment))
        }
        binding?.ivHead?.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(6.dpToPxFloat())
    }

    override fun initListener() {
        super.initListener()
        // Touches below the top of vHandle are intercepted. Above it, nothing is.
        binding?.ilIntercept?.onIntercept { event -> event.y > (binding?.vHandle?.y ?: 0f) }
        binding?.ilIntercept?.onTouch(NoOpTouchListener)
        initTouchFixes()
        binding?.tvLocation?.onThrottledClick {
            startLocating()
        }
        binding?.tvStatistics?.onThrottledClick(OpenRecordAction)
        // Joining Wi-Fi triggers a full recheck, including a fresh BSSID scan. Any other network
        // type drops the Wi-Fi match at once, because the old BSSID no longer applies.
        onNetworkStatusChange {
            if (it == NetworkUtils.NetworkType.NETWORK_WIFI) {
                refreshState()
            } else {
                clearWifiMatch()
            }
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView needs the host's lifecycle calls forwarded to it. Here the saved state goes in,
        // and onViewCreated, onResume, onPause and onDestroy forward the rest.
        binding?.map?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view gets its saved bundle before the base class's view setup runs.
        binding?.map?.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 初始化触控优化
     * 解决卡片区域、提交按钮与页面手势的冲突
     */
    private fun initTouchFixes() {
        //处理卡片区域的横向滑动和MotionLayout手势冲突
        FixScroll(binding?.ilCards, onTouch = {
            binding?.hsv?.onTouchEvent(it)
            binding?.ml?.onTouchEvent(it)
        })
        //处理提交按钮的点击和MotionLayout手势冲突
        FixScroll(binding?.ilSubmit, onClick = {
            val now = System.currentTimeMillis()
            if (now - lastSignTime <= 2000L) {
                // A tap 2000 ms or less after the last accepted one is rejected, and lastSignTime
                // is left as it was. Taps at 0, 1500 and 2100 ms therefore submit at 0 and 2100
                // only. Auto sign-in's performClick goes through this same check.
                ToastUtil.showToast(getResString(com.selbelia.resource.R.string.sign_in_too_frequent))
                return@FixScroll
            }
            lastSignTime = now
            submitSign()
        }, onTouch = {
            binding?.ml?.onTouchEvent(it)
        })
    }

    private fun initMap() {
        // The built-in locate and zoom buttons are hidden, and the camera starts at zoom 16. Later
        // fixes only pan the camera (changeLatLng), so this zoom is kept.
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(16f))
        locationClient
            .setSuccessListener {
                // A null fix returns early and keeps the previous currentLocation, so the last
                // known position stays in use.
                currentLocation = it ?: return@setSuccessListener
                markMyLocation(LatLng(it.latitude, it.longitude))
                checkState()
            }.setFailureListener {
                // After a failed fix, the fence match is dropped but currentLocation is kept.
                // checkState then reruns the fence test against the old position, and the Wi-Fi
                // check can still match.
                matchedAddress = null
                checkState()
                // A failure that arrives while the fragment is not resumed stops polling quietly
                // instead of showing a toast.
                if (!isResumed) {
                    locationClient.stopLocation()
                } else {
                    ToastUtil.showToast(getResString(com.selbelia.resource.R.string.location_failed))
                }
            }
        aMap?.setMyLocationStyle(locationStyle)
        aMap?.isMyLocationEnabled = true
    }


    private suspend fun checkCompanyWifi(): Boolean {
        // Both early returns leave matchedWifi as it was. Only a full scan that finds nothing sets
        // it to null.
        if (checkInInfo?.allowWifi != true) return false
        if (wifiList.isEmpty()) return false
        // Only the last two characters of the formatted BSSID are given to isMatch. When they are
        // empty, the cached shortcut below is skipped but the scan still runs.
        val ip = WifiUtil.formattedBssid.takeLast(2)
        // A cached Wi-Fi match is reused only while the connected Wi-Fi's BSSID still matches it.
        // Otherwise the list is scanned again, and a failed scan drops the
        // cached match.
        if (ip.isNotEmpty() && matchedWifi?.isMatch(ip) == true) return true
        // The first list entry that matches is stored and wins. CopyOnWriteArrayList lets this
        // background loop walk a snapshot while the main thread replaces the list.
        val result = withContext(Dispatchers.Default) {
            wifiList.forEach {
                if (it.isMatch(ip)) {
                    matchedWifi = it
                    return@withContext true
                }
            }
            return@withContext false
        }
        if (!result) {
            matchedWifi = null
        }
        return result
    }

    private fun markMyLocation(latLng: LatLng) {
        // The camera pans to each fix. Old pins are removed and the list cleared so that repeated
        // polling does not stack markers.
        aMap?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
        myLocationMarkers.forEach { it.remove() }
        myLocationMarkers.clear()
        aMap?.addMarker(
            MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_my_location_icon))
                .anchor(0.5f, 1f)
        )?.let { (myLocationMarkers.add(it)) }
        // Inflated without a parent, this binding goes to the image callback along with the
        // position, to build the avatar marker there.
        val bind = MapViewLocationBinding.inflate(LayoutInflater.from(this@CheckInFragment.context))
        // The avatar marker replaces the pin once the image loads.
        ImageManager.loadDrawable(userInfo?.picUrl, true, callback = MyLocationMarkerCallback(bind, this, latLng))
    }

    internal fun refreshState() {
        // The first checkState shows the current matches at once. The coroutine then rescans Wi-Fi
        // and checks again with the fresh result.
        checkState()
        launch {
            checkCompanyWifi()
            checkState()
        }
    }

    private fun clearWifiMatch() {
        // Only the Wi-Fi match is dropped, and the fence match stays. checkState then decides
        // again, possibly rematching Wi-Fi if the scan still finds one.
        matchedWifi = null
        checkState()
    }


    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        // Message 1 is the clock tick. Message 2 is the stale-match timeout posted by onPause.
        when (msg.what) {
            1 -> {
                //更新时间
                binding?.tvSubmitTime?.text =
                    " ${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm:ss"))} "
                handler().sendEmptyMessageDelayed(1, 1000)
            }
            2 -> {
                // Ten seconds after a pause, both matches are dropped. checkState reruns the fence
                // test on the last known location, and may re-match Wi-Fi if the scan finds one.
                matchedAddress = null
                matchedWifi = null
                checkState()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The user info is passed to UserInfoBinder only when the success value is non-null.
        viewModel.observeProperty(CheckInState::userInfo) {
            it.onSuccess { info -> info?.let(UserInfoBinder(this)) }
        }
        viewModel.observeProperty(CheckInState::signInResult) {
            // This is set on both success and failure, so the radar stops at the end of its turn
            // whatever the result.
            it.onFailed { isSignReady = true }
            it.onSuccess { result ->
                SignSuccessHandler(this)(result)
                // A successful sign-in triggers a full reload, so the cards are rebuilt with the
                // new sign times.
                loadData(true)
            }
            it.onFail(SignFailHandler)
        }
        // Each successful load of the Wi-Fi list is handed to WifiListUpdater.
        viewModel.observeProperty(CheckInState::wifiList) {
            it.onSuccess(WifiListUpdater(this))
        }
        // A loaded address list goes to CheckInInfoBinder, and a failed load goes to
        // SignErrorHandler.
        viewModel.observeProperty(CheckInState::addressList) {
            it.onSuccess(CheckInInfoBinder(this))
            it.onFail(SignErrorHandler(this))
        }
    }

    private fun checkState() {
        // The fence result is held in a Ref so that the coroutine below can read it. With no
        // location, it stays false and matchedAddress is left unchanged.
        val signed = Ref.BooleanRef()
        //当前位置
        if (currentLocation != null) {
            //匹配是否有考勤组
            signed.element = checkInInfo?.addressList?.any {
                //检查是否在考勤区域范围内
                if (it.lng != null && it.lat != null && it.distance != null) {
                    // Entries missing lng, lat or radius fail the null check and are never
                    // matched, so the 0.0 fallbacks inside the call are not reached. For example,
                    // a distance of 120 against a radius of 200 counts as in range, and any()
                    // stops at that entry.
                    val distance = LocationUtils.calculateDistance(
                        it.lng ?: 0.0,
                        it.lat ?: 0.0,
                        currentLocation?.longitude ?: 0.0,
                        currentLocation?.latitude ?: 0.0
                    )
                    val inRange = distance <= (it.distance ?: 0.0)
                    matchedAddress = if (inRange) it else null
                    inRange
                } else {
                    matchedAddress = null
                    false
                }
            } == true
        }
        launch {
            // Wi-Fi is checked only when no fence matched, so a fence match makes a scan
            // unnecessary. Both results then go to the two-argument checkState.
            if (!signed.element) {
                checkCompanyWifi()
            }
            checkState(signed, this@CheckInFragment)
        }
    }

    internal fun updateSubmitState(isOffice: Boolean) {
        // Field mode selects the button and state icon, and shows the current location's address.
        // Office mode shows the matched fence's name, or the Wi-Fi label built from the SSID when
        // the match came from Wi-Fi.
        binding?.slBtnSubmit?.isSelected = !isOffice
        binding?.ivAddressState?.isSelected = !isOffice
        if (!isOffice) {
            //外勤
            binding?.tvSubmit?.text = getResString(com.selbelia.resource.R.string.field_sign)
            binding?.tvAddress?.text = currentLocation?.address
        } else {
            //内勤
            binding?.tvSubmit?.text = getResString(com.selbelia.resource.R.string.office_sign)
            val labelText = if (matchedAddress != null) {
                matchedAddress?.name
            } else {
                getString(com.selbelia.resource.R.string.wifi_connect, WifiUtil.ssid)
            }
            binding?.tvAddress?.text =
                "${getResString(com.selbelia.resource.R.string.in_attendance_range)}$labelText"

            launch {
                // with(AutoSignFragment) brings the shouldSign extension into scope for the
                // nullable check-in info.
                val success = with(AutoSignFragment) { checkInInfo.shouldSign() }
                // Auto sign-in fires a click only when shouldSign allows it and the view model
                // is idle (no check-in in flight or done).
                if (success && viewModel.state.isIdle) {
                    // performClick goes through FixScroll's click listener on ilSubmit, so the
                    // 2000 ms throttle and submitSign both apply.
                    binding?.ilSubmit?.performClick()
                }
            }
        }

    }

    private fun submitSign() {
        // A fence match takes priority. If both a fence and Wi-Fi match, the fence request with
        // addressType 1 is sent, and Wi-Fi is used, with addressType 3, only when no fence
        // matches.
        val addressMatched = matchedAddress != null
        val wifiMatched = matchedWifi != null
        if (addressMatched || wifiMatched) {
            // The radar starts only when a request will really be sent. Clearing isSignReady keeps
            // it spinning until an observed result sets the flag again.
            isSignReady = false
            binding?.ivRadar?.setVisible()
            // Clearing first restarts the spin from zero when it is already running.
            binding?.ivRadar?.clearAnimation()
            binding?.ivRadar?.startAnimation(radarAnimation)
        }
        if (addressMatched) {
            viewModel.submitSignIn(
                SignInReq(
                    addressId = matchedAddress?.id,
                    addressType = 1,
                    groupCode = checkInInfo?.code,
                    address = matchedAddress?.name,
                    lat = currentLocation?.latitude,
                    lng = currentLocation?.longitude,
                    riskFlag = LocationUtils.getMockFlag(currentLocation),
                    fullAddress = LocationUtils.formatAddress(currentLocation)
                )
            )
        } else if (wifiMatched) {
            viewModel.submitSignIn(
                SignInReq(
                    addressId = matchedWifi?.id,
                    addressType = 3,
                    groupCode = checkInInfo?.code,
                    address = WifiUtil.ssid,
                    lat = currentLocation?.latitude,
                    lng = currentLocation?.longitude,
                    wifiMac = WifiUtil.formattedBssid,
                    riskFlag = LocationUtils.getMockFlag(currentLocation),
                    fullAddress = LocationUtils.formatAddress(currentLocation)
                )
            )
        } else {
            // Without any match, no request or radar is started. The field sign-out screen is
            // opened with the current location and the check-in info.
            RouterUtils.go(
                "/map/sign_out",
                bundle = bundleOf("address" to currentLocation, "check_info" to checkInInfo)
            )
        }
    }

    internal fun startLocating() {
        locationClient.restartLocation()
    }

    override fun onResume() {
        super.onResume()
        // A pending message 2 means the pause lasted under ten seconds: it is cancelled and the
        // matches are kept. Otherwise, on first resume or after the timeout fired, a full recheck
        // runs.
        if (handler().hasMessages(2)) {
            handler().removeMessages(2)
        } else {
            refreshState()
        }
        StatusBarUtil.setLightMode(activity, true)
        binding?.map?.onResume()
        // Polling restarts on every resume because onPause stops it.
        startLocating()
    }

    override fun onPause() {
        super.onPause()
        binding?.map?.onPause()
        locationClient.stopLocation()
        // The ten-second timer that clears both matches is cancelled by onResume if the user
        // returns in time.
        handler().sendEmptyMessageDelayed(2, 10000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.map?.onDestroy()
    }

    internal fun drawFences() {
        // All previous circles and centre markers are removed before redrawing, so repeated loads
        // do not stack overlays.
        fenceCircles.forEach { it.remove() }
        fenceCircles.clear()
        fenceCenterMarkers.forEach { it.remove() }
        fenceCenterMarkers.clear()
        checkInInfo?.addressList?.forEach {
            // The same completeness rule as in checkState applies: only entries with latitude,
            // longitude and radius are drawn. Each one gets a circle whose radius is the entry's
            // distance and a centred marker.
            if (it.lat != null && it.lng != null && it.distance != null) {
                val center = LatLng(it.lat ?: 0.0, it.lng ?: 0.0)
                aMap?.addCircle(CircleOptions().center(center).radius(it.distance ?: 0.0).fillColor(Color.parseColor("#6600B2FF")).strokeWidth(2.dpToPxFloat()).strokeColor(Color.WHITE.withAlpha(0.6f)))?.let { circle -> fenceCircles.add(circle) }
                aMap?.addMarker(MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromResource(com.selbelia.resource.R.mipmap.res_map_circle_center)).anchor(0.5f, 0.5f))?.let { marker -> fenceCenterMarkers.add(marker) }
            }
        }
    }


    internal fun renderCards() {
        // Two cards are added per kept segment, first the start card and then the end card, so
        // card 2i belongs to segment i's start and 2i+1 to its end. With a 1080 px screen, 3x
        // density and 26 dp side margins: cardWidth = (1080 - 156 - 24) / 2 = 450 px.
        binding?.llCard?.removeAllViewsInLayout()
        var currentItem = 0
        // The lazy prefix lets the pattern take the last HH:mm at the end of the string, so
        // "09:30" and any prefixed value ending in 09:30 both parse to 9.5.
        val regex = "^.*?([0-9]{2}):([0-9]{2})$".toRegex()

        val cardWidth =
            (ScreenUtils.getScreenWidth() - 26.dpToPx() * 2 - cardGap) / 2
        try {
            // Segments missing either schedule time produce no cards, and the index counts only
            // the segments that are kept.
            checkInInfo?.segmentList?.filter {
                !it.scheduleInTime.isNullOrEmpty() && !it.scheduleOutTime.isNullOrEmpty()
            }?.forEachIndexed { index, signSegmentBean ->
                LayoutInflater.from(this@CheckInFragment.context).let {
                    MapItemCheckInCardBinding.inflate(it, binding?.llCard, false).apply {
                        //上班
                        bindCardItem(true, this, signSegmentBean)
                        binding?.llCard?.addView(
                            this.root,
                            ViewGroup.LayoutParams(
                                cardWidth,
                                92.dpToPx()
                            )
                        )
                    }
                }
                LayoutInflater.from(this@CheckInFragment.context).let {
                    MapItemCheckInCardBinding.inflate(it, binding?.llCard, false).apply {
                        //下班
                        bindCardItem(false, this, signSegmentBean)
                        binding?.llCard?.addView(
                            this.root,
                            ViewGroup.LayoutParams(
                                cardWidth,
                                92.dpToPx()
                            )
                        )
                    }
                }
                //将时间换算为小时数,比如9.5=9小时30分
                val workStartTime = parseHours(regex, signSegmentBean.scheduleInTime ?: "")
                val workEndTime = parseHours(regex, signSegmentBean.scheduleOutTime ?: "")
                // The seconds group is captured but ignored, since parseHours reads only the first
                // two groups: "12:00:00" gives 12.0.
                val endRestTime =
                    parseHoursWithSeconds(signSegmentBean.segMiddleTime ?: "")
                // The current time is in hours as well: 14:45 gives 14 + 45/60 = 14.75.
                val currentTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
                    ?.split(":")
                    ?.let {
                        (it.getOrNull(0)?.toIntOrNull() ?: 0) + (it.getOrNull(1)?.toIntOrNull() ?: 0) / 60.0
                    } ?: 0.0
                // The window test is skipped when both schedule times parse to 0.0.
                if (workStartTime != 0.0 || workEndTime != 0.0) {
                    // The start window runs from the start time minus advanceInTime, up to the
                    // middle time. With a 9.0 start, 1.0 advance and 12.0 middle, 8.5 falls
                    // inside, so card 2*index is chosen. The bounds are strict, so exact edges do
                    // not match.
                    if (workStartTime - (signSegmentBean.advanceInTime ?: 0.0) < currentTime && currentTime < endRestTime) {
                        currentItem = index * 2
                    }
                    // The end window runs from the middle time to the end time plus delayOutTime.
                    // Later segments overwrite currentItem, so the last window that matches wins.
                    if (endRestTime < currentTime && currentTime < workEndTime + (signSegmentBean.delayOutTime ?: 0.0)) {
                        currentItem = index * 2 + 1
                    }
                }
                // The posted lambda captures the variable, not its value, so every posted scroll
                // uses the final currentItem. The offset is currentItem times (cardWidth +
                // cardGap): item 3 with the numbers above gives 3 * 474 = 1422 px.
                binding?.hsv?.post {
                    binding?.hsv?.scrollTo(cardWidth * currentItem + currentItem * cardGap, 0)
                }
            }
            binding?.let {
                // With no cards, TYPE_REST shows the rest-day text and anything else shows
                // no-schedule.
                if (it.llCard.childCount == 0) {
                    // Checking the child count after the loop covers both an empty segment list
                    // and one whose entries were all filtered out.
                    it.tvRest.setVisible()
                    when (checkInInfo?.signDayType) {
                        CheckInInfoBean.TYPE_REST -> {
                            it.tvRest.text = getResString(com.selbelia.resource.R.string.rest_today)
                        }
                        else -> {
                            it.tvRest.text = getResString(com.selbelia.resource.R.string.no_schedule)
                        }
                    }
                } else {
                    it.tvRest.setGone()
                }

            }
        } catch (_: Exception) {
        }
    }


    /**
     * 解析时间为小时数
     */
    private fun parseHours(regex: Regex, timeString: String): Double {
        // drop(1) removes the whole-match group, and the result is hours plus minutes over 60, so
        // "18:45" gives 18.75. A string that does not match gives 0.0.
        return regex.find(timeString)?.groupValues?.drop(1)?.let {
            (it.getOrNull(0)?.toIntOrNull() ?: 0) + (it.getOrNull(1)?.toIntOrNull() ?: 0) / 60.0
        } ?: 0.0
    }

    /**
     * 解析带秒的时间为小时数
     */
    private fun parseHoursWithSeconds(timeString: String): Double {
        val regex = "^.*?([0-9]{2}):([0-9]{2}):([0-9]{2})$".toRegex()
        return parseHours(regex, timeString)
    }

    /**
     * The in or out fields of the segment are picked once, and the rest of the method is shared by
     * both cards.
     */
    private fun bindCardItem(isIn: Boolean, item: MapItemCheckInCardBinding, bean: SignSegmentBean) {
        val scheduleTime = if (isIn) bean.scheduleInTime else bean.scheduleOutTime
        val signTime = if (isIn) bean.signInTime else bean.signOutTime
        val signAddress = if (isIn) bean.signInAddress else bean.signOutAddress
        val addressType = if (isIn) bean.signInAddressType else bean.signOutAddressType
        val flag = if (isIn) bean.signInFlag else bean.signOutFlag
        item.tvTime.text = "${getResString(if (isIn) com.selbelia.resource.R.string.go_to_work else com.selbelia.resource.R.string.go_off_work)}$scheduleTime"
        // A flag of 0 renders the card as signed. Any other value, including null, shows the
        // not-signed state with "--" as the location.
        if (flag == 0) {
            item.tvCheckTime.text = signTime + getResString(com.selbelia.resource.R.string.signed_in)
            item.tvLocation.text = signAddress
            item.ivCheckTime.isSelected = true
            item.tvCheckTime.isSelected = true
            item.tvLocation.isSelected = true
            // Among signed cards, addressType 3 gets the Wi-Fi icon and every other type gets the
            // located icon.
            if (addressType != 3) {
                item.ivLocation.setImageResource(R.mipmap.map_location_icon_sel)
            } else {
                item.ivLocation.setImageResource(R.mipmap.map_location_icon_wifi)
            }
        } else {
            item.ivCheckTime.isSelected = false
            item.tvCheckTime.text = getResString(com.selbelia.resource.R.string.not_sign_in)
            item.tvCheckTime.isSelected = false
            item.tvLocation.text = "--"
            item.tvLocation.isSelected = false
            item.ivLocation.setImageResource(R.mipmap.map_location_icon_nor)
        }
        // The label depends only on addressType and is set whether or not the card is signed: 1
        // and 3 show office work, 2 shows field work, and anything else hides it.
        when (addressType) {
            1 -> {
                item.tvLabel.setVisible()
                item.tvLabel.isSelected = true
                item.tvLabel.text = getResString(com.selbelia.resource.R.string.office_work)
            }
            2 -> {
                item.tvLabel.setVisible()
                item.tvLabel.isSelected = false
                item.tvLabel.text = getResString(com.selbelia.resource.R.string.field_work)
            }
            3 -> {
                item.tvLabel.setVisible()
                item.tvLabel.isSelected = true
                item.tvLabel.text = getResString(com.selbelia.resource.R.string.office_work)
            }
            else -> item.tvLabel.setGone()
        }
    }

    /**
     * Decides touch by touch whether the wrapping InterceptLayout intercepts, sends touches to
     * onTouch through FixScrollTouchHandler, and maps a click to onClick.
     */
    class FixScroll(
        view: InterceptLayout?,
        onClick: (() -> Unit)? = null,
        onTouch: ((MotionEvent) -> Unit)? = null,
    ) {
        private var lastY = 0f
        private var lastX = 0f

        init {
            view?.onIntercept { event ->
                val y = event.y
                val x = event.x
                // The layout intercepts when vertical movement exceeds horizontal, or on the first
                // event of a gesture, when lastX is still 0. For example, down at (100, 200)
                // intercepts; a move to (130, 205) has dx 30 > dy 5 and does not.
                val intercept = abs(y - lastY) > abs(x - lastX) || lastX == 0f
                lastY = y
                lastX = x
                // Any action other than down or move resets both coordinates, so the next
                // gesture's first event intercepts again.
                if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) {
                    lastY = 0f
                    lastX = 0f
                }
                intercept
            }
            view?.onTouch(FixScrollTouchHandler(onTouch))
            view?.setOnClickListener { onClick?.invoke() }
        }
    }
}
