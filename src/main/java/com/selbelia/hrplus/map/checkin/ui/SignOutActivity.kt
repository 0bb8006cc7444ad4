/*
 * Lets the user submit an out-of-office sign record from a map screen. A bound location and
 * check-in info drive the address text, one circle and centre marker per allowed area, and a
 * marker at the user's position that later switches to their avatar. A handler message rewrites
 * the clock label every second. Camera photos collect in a thumbnail row whose views carry their
 * file paths as tags. Submitting shows a loading dialog and uploads any photos first; the upload
 * result then sends the sign request, and only a successful sign result closes the screen.
 */
package com.selbelia.hrplus.map.checkin.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.ablum.ImageSelector
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.map.checkin.bean.AttachmentReq
import com.selbelia.hrplus.map.checkin.bean.CheckInInfoBean
import com.selbelia.hrplus.map.checkin.bean.SignInReq
import com.selbelia.hrplus.map.checkin.vm.CheckInState
import com.selbelia.hrplus.map.checkin.vm.CheckInViewModel
import com.selbelia.hrplus.map.databinding.MapActivityOutSignBinding
import com.selbelia.hrplus.map.databinding.MapViewLocationBinding
import com.selbelia.hrplus.map.util.LocationUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.bind
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setCompatDividers
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.withAlpha
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/map/sign_out"])
class SignOutActivity : BaseActivity<MapActivityOutSignBinding>() {
    private val viewModel by viewModel<CheckInViewModel>()
    /**
     * The lazy value caches whatever it finds on first read, including null, so the first read
     * must come after binding exists; initViews is the first caller, through initMap.
     */
    private val mAMap: AMap? by lazy {
        binding?.map?.map
    }
    /**
     * Nullable; each use below checks for null, so a missing location leaves the address text,
     * user marker and request coordinates empty.
     */
    private val mAddress by bind<AMapLocation>("address")
    private val mCheckInfo by bind<CheckInInfoBean>("check_info")
    private val mLoading: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * May be null; it is still passed to ImageManager.loadDrawable when the user marker is built.
     */
    private val mUserHead by lazy {
        LoginService.getUserInfoSync()?.picUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The embedded AMap MapView needs each activity lifecycle callback forwarded to create,
        // pause, save and release its map.
        binding?.map?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.map?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.map?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.map?.onSaveInstanceState(outState)
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        when (msg.what) {
            WHAT_REFRESH_TIME -> {
                val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm:ss")) + " "

                binding?.tvTime?.text = "${resToString(com.selbelia.resource.R.string.attendance_time)} $time"
                // Each tick schedules the next one, so the clock keeps updating once initViews
                // sends the first message.
                handler.sendEmptyMessageDelayed(WHAT_REFRESH_TIME, 1000)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Closes the screen only after the sign request succeeds; on error the dialog is dismissed
        // and the user stays to retry.
        viewModel.observeProperty(CheckInState::signInResult) {
            it.onSuccess {
                mLoading.dismiss()
                ToastUtil.showToastWithOffset(resToString(com.selbelia.resource.R.string.sign_in_success))
                finish()
            }
            it.showError {
                mLoading.dismiss()
            }
        }
        // Upload success chains straight into the sign request with the returned attachments, so
        // one loading dialog covers both calls.
        viewModel.observeProperty(CheckInState::uploadResult) {
            it.onSuccess {
                doSignIn(it)
            }
            it.showError {
                mLoading.dismiss()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding?.run {
            tbTitle.onLeftClick {
                finish()
            }
            ivCamera.onThrottledClick {
                // Only the first returned item is used, and a null path is ignored by addImg.
                ImageSelector.openCamera2(0, 100, ctx = this@SignOutActivity) {
                    addImg(it.firstOrNull()?.availablePath)
                }
            }
            tvSubmit.onThrottledClick {
                submitSignIn()
            }
        }

    }

    override fun initViews() {
        super.initViews()

        initMap()

        val delayTime = 1000L
        // Delays the first tick to the next whole second, for example at a time ending in 1234 ms,
        // 1234 % 1000 = 234 and the delay is 766 ms, so the label then changes on second
        // boundaries.
        val time = delayTime - System.currentTimeMillis() % delayTime
        handler.sendEmptyMessageDelayed(SignOutActivity.WHAT_REFRESH_TIME, time)
        binding?.tvAddress?.text = mAddress?.address
        binding?.llImgs?.setCompatDividers(dividerSize = 10.dpToPx)
        addMarkers()
    }

    private fun addMarkers() {
        mCheckInfo?.addressList?.forEach {
            // Entries missing a latitude, longitude or radius are skipped and get no circle or
            // marker.
            if (it.lat != null && it.lng != null && it.distance != null) {
                val latLng = LatLng(
                    it.lat!!,
                    it.lng!!
                )
                // The circle's radius is the entry's distance in metres, drawing the allowed area
                // around that point.
                mAMap?.addCircle(
                    CircleOptions().center(latLng)
                        .radius(it.distance!!)
                        .fillColor(android.graphics.Color.parseColor("#6600B2FF"))
                        .strokeWidth(2.dpToPxFloat)
                        .strokeColor(Color.WHITE.withAlpha(0.6f))
                )
                // Anchored at its centre so the icon sits exactly on the area's midpoint.
                mAMap?.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(com.selbelia.resource.R.mipmap.res_map_circle_center))
                        .anchor(0.5f, 0.5f)
                )

            }
        }
        mAddress?.let {
            val latLng = LatLng(
                it.latitude,
                it.longitude
            )
            // Recentres without changing the zoom, which initMap already set before this runs.
            val circle = CameraUpdateFactory.changeLatLng(latLng)
            mAMap?.moveCamera(circle)

            // Placeholder pin anchored at bottom centre so its tip marks the position while the
            // avatar loads.
            val marker = mAMap?.addMarker(
                MarkerOptions().position(latLng)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            com.selbelia.hrplus.map.R.mipmap.map_my_location_icon
                        )
                    )
                    .anchor(0.5f, 1.0f)
            )
            val binding = MapViewLocationBinding.inflate(LayoutInflater.from(this))
            // When the avatar drawable arrives, the placeholder is removed unless already gone and
            // replaced by a marker drawn from the inflated layout.
            ImageManager.loadDrawable(mUserHead, true) {
                binding.ivHead.setImageDrawable(it)
                if (marker?.isRemoved != true) {
                    marker?.remove()
                }

                mAMap?.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromView(binding.root))
                        .anchor(0.5f, 1f)
                )
            }

        }
    }

    private fun addImg(path: String?) {
        val path = path ?: return
        // Counts children before the insert, so the camera button hides once the row already holds
        // two or more views.
        if ((binding?.llImgs?.childCount ?: 0) >= 2) {
            binding?.ivCamera?.setGone()
        }
        // Inserting at index 0 puts the newest photo first; getImgs returns paths in this same
        // order.
        binding?.llImgs?.addView(genImg(path), 0)

        val imgList = binding?.llImgs?.children?.mapNotNull { it.tag as? String }?.toList() ?: emptyList()
        binding?.llImgs?.apply {
            // Every image's click is re-bound after each add, since the insert at index 0 shifts
            // all earlier indices.
            repeat(imgList.size) {
                val index = it
                getChildAt(index).onThrottledClick {
                    ImageSelector.previewImages(imgList, index, true)
                }
            }
        }

    }

    private fun genImg(path: String): View {
        val frame = FrameLayout(this).also {
            // The tag holds the file path; getImgs and the preview list find photos only through
            // this tag.
            it.tag = path
            it.layoutParams = ViewGroup.LayoutParams(54.dpToPx, 54.dpToPx)
        }
        val iv = ShapeableImageView(this).apply {
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(4.dpToPxFloat)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        frame.addView(
            iv, ViewGroup.LayoutParams(matchParent, matchParent)
        )
        iv.loadImageOrDefault(path)

        val imgDel = ImageView(this).apply {
            setImageResource(com.selbelia.hrplus.common.R.mipmap.common_del)
        }
        frame.addView(imgDel, FrameLayout.LayoutParams(20.dpToPx, 20.dpToPx).apply {
            gravity = Gravity.RIGHT
        })
        // Removing the frame also drops its path from getImgs, and the camera button is shown
        // again.
        imgDel.onThrottledClick {
            binding?.llImgs?.removeView(frame)
            binding?.ivCamera?.setVisible()
        }
        return frame
    }

    /**
     * Views without a String tag are ignored, so only photo frames contribute paths.
     */
    private fun getImgs(): List<String> {
        return binding?.llImgs?.children?.mapNotNull { it.tag as? String }?.toList() ?: emptyList()
    }

    private fun submitSignIn() {
        mLoading.show()
        val imgList = getImgs()
        // With no photos the upload step is skipped and the request goes out with null
        // attachments.
        if (imgList.isNullOrEmpty()) {
            doSignIn(null)
        } else {
            viewModel.uploadImages(imgList)
        }

    }

    /**
     * Address fields come from the bound location and the group code from the check-in info; the
     * note text is read at submit time.
     */
    private fun doSignIn(imgList: List<AttachmentReq>?) {
        viewModel.submitSignIn(
            SignInReq(
                addressType = 2,
                groupCode = mCheckInfo?.code,
                address = LocationUtils.formatAddress(mAddress),
                lat = mAddress?.latitude,
                lng = mAddress?.longitude,
                fullAddress = LocationUtils.formatAddress(mAddress),
                remark = binding?.etNote?.text?.toString(),
                riskFlag = LocationUtils.getMockFlag(mAddress),
                attachmentInfo = imgList,
            )
        )
    }

    private fun initMap() {
        val myLocationStyle: MyLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
            .interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            .radiusFillColor(android.graphics.Color.TRANSPARENT) //设置定位蓝点精度圆圈的填充颜色的方法。
            .strokeColor(android.graphics.Color.TRANSPARENT) //设置定位蓝点精度圆圈的边框颜色的方法。
            .showMyLocation(false) //设置是否显示定位蓝点,用户不想显示定位蓝点可以进行设置，不设置的话，默认显示定位蓝点。
            .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE) //定位一次
        // The built-in location button and zoom controls are turned off.
        mAMap?.uiSettings?.isMyLocationButtonEnabled = false
        mAMap?.uiSettings?.isZoomControlsEnabled = false
        val cameraUpdate = CameraUpdateFactory.zoomTo(16f)
        mAMap?.moveCamera(cameraUpdate)
        mAMap?.setMyLocationStyle(myLocationStyle)
        // Enabled after the style is set, so the one-shot locate runs with the blue dot and
        // accuracy circle hidden.
        mAMap?.isMyLocationEnabled = true
    }

    /**
     * Makes the status bar transparent with dark icons over the map.
     */
    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    companion object {
        /**
         * Message code shared by initViews, which sends the first tick, and onHandleMessage, which
         * repeats it.
         */
        const val WHAT_REFRESH_TIME = 1
    }
}
