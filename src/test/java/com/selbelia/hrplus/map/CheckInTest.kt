/*
 * Covers the check-in page's three states against the replacement server. A fix inside the head
 * office range offers office check-in, and a tap stores a sign that the card and the H5 record
 * page show. A fix at the client's place offers field check-in, and a tap opens the field page
 * without storing anything. Office Wi-Fi at the client's place first offers office check-in, until
 * a new fix on another network turns it to field.
 */
package com.selbelia.hrplus.map

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.alipay.mobile.nebulacore.ui.H5Activity
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.web.pageAt
import com.selbelia.hrplus.home.openHome
import com.selbelia.hrplus.home.texts
import com.selbelia.hrplus.map.checkin.ui.SignOutActivity
import com.selbelia.hrplus.map.databinding.MapItemCheckInCardBinding
import com.selbelia.hrplus.storage.DataStoreUtils
import com.amap.api.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** Check in on the map (/map/check_in), from the workbench's check-in entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class CheckInTest {

    @Test
    fun insideThePlacesRangeATapStoresAnOfficeCheckInThatTheCardAndTheRecordPageShow() {
        val server = AppDriver.server()
        // The fix exists before the home screen starts.
        deviceAt(OFFICE_LAT, OFFICE_LNG)
        val home = openHome()
        // This user turned automatic check-in off, so the page waits for the tap.
        runBlocking { DataStoreUtils.put("auto_sign_in", false) }
        // Location is allowed only after openHome here, unlike AutoCheckInTest, where it is
        // allowed before the start.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val page = home.openCheckIn()

        val map = page.map.map
        assertTrue(AppDriver.until { page.tvSubmit.text == "内勤打卡" })
        assertEquals("已进入考勤范围：Company Example Head Office", page.tvAddress.text.toString())
        // The circle is drawn around the seeded place's own centre, not the device's fix, with a
        // 300 m radius.
        assertEquals(listOf(LatLng(31.2304, 121.4737) to 300.0), map.circles.map { it.center to it.radius })
        assertEquals(LatLng(OFFICE_LAT, OFFICE_LNG), map.cameraPosition.target)
        assertTrue(map.mapScreenMarkers.any { it.position == LatLng(OFFICE_LAT, OFFICE_LNG) })
        // With automatic check-in off, nothing has been stored before the tap.
        assertTrue(server.map.signsOf(USER_ID).isEmpty())

        page.ilSubmit.performClick()
        assertTrue(AppDriver.until { server.map.signsOf(USER_ID).size == 1 })
        val sign = server.map.signsOf(USER_ID)[0]
        assertEquals(1, sign.get("addressType").asInt)
        assertTrue(sign.get("inRange").asBoolean)
        assertEquals("No. 100 Nanjing East Road, Huangpu District, Shanghai", sign.get("fullAddress").asString)
        // Re-binds on each call so it always reads the card's current first child.
        val card = { MapItemCheckInCardBinding.bind(page.llCard.getChildAt(0)) }
        assertTrue(AppDriver.until { card().tvCheckTime.text.endsWith("已打卡") })
        // Characters 11 to 16 of a yyyy-MM-dd HH:mm:ss time are HH:mm, the time the card shows.
        assertEquals(listOf("上班 00:00", "内勤", sign.get("time").asString.substring(11, 16) + " 已打卡", "Company Example Head Office"), texts(card().root))

        // The statistics button's record page (the app's own H5 page) lists it for the user the token cookie names.
        page.tvStatistics.performClick()
        val record = AppDriver.followNext().get() as H5Activity
        assertEquals(server.url() + "h5/moon/attendance/record", record.h5Page.url)
        // The record page's HTML holds one list item joining the sign's time and address.
        assertTrue(pageAt(record.h5Page.url).contains("<li>" + sign.get("time").asString + " " + sign.get("address").asString + "</li>"))
    }

    @Test
    fun outsideTheRangeTheTapTurnsIntoAFieldCheckInAtThePosition() {
        val server = AppDriver.server()
        deviceAt(CLIENT_LAT, CLIENT_LNG)
        val home = openHome()
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val page = home.openCheckIn()

        // Outside the range, the address line shows the position's street address instead of the
        // range message.
        assertTrue(AppDriver.until { page.tvAddress.text == "No. 8 Century Avenue, Pudong New Area, Shanghai" })
        assertEquals("外勤打卡", page.tvSubmit.text.toString())
        assertTrue(page.ivAddressState.isSelected)

        page.ilSubmit.performClick()
        val field = AppDriver.followNext().get() as SignOutActivity
        assertEquals("No. 8 Century Avenue, Pudong New Area, Shanghai", field.getBinding()!!.tvAddress.text.toString())
        assertEquals(LatLng(CLIENT_LAT, CLIENT_LNG), field.getBinding()!!.map.map.cameraPosition.target)
        // The tap only opens the field page; no sign is stored yet.
        assertTrue(server.map.signsOf(USER_ID).isEmpty())
    }

    @Test
    fun onAnotherWifiThanTheCompanysTheNextFixTurnsOfficeCheckInIntoFieldCheckIn() {
        AppDriver.server()
        deviceAt(CLIENT_LAT, CLIENT_LNG)
        val home = openHome()
        runBlocking { DataStoreUtils.put("auto_sign_in", false) }
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone is on the office network (a listed BSSID), away from the check-in place.
        val connectivity = AppDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = AppDriver.app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Each call replaces the whole connection info, so the second call fully switches
        // networks.
        fun connect(bssid: String, ssid: String) = shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply {
            shadowOf(this).setBSSID(bssid)
            shadowOf(this).setSSID(ssid)
        })
        connect("a0:b1:c2:d3:e4:f5", "Office")
        val page = home.openCheckIn()
        // The listed BSSID alone makes office check-in available about 2.6 km from the place.
        assertTrue(AppDriver.until { page.tvSubmit.text == "内勤打卡" })

        // The phone joins a café's network; the position is taken again.
        connect("10:22:33:44:55:66", "Cafe")
        // Taking the position again re-checks the network, which is now unlisted, so field
        // check-in is offered.
        page.tvLocation.performClick()
        assertTrue(AppDriver.until { page.tvSubmit.text == "外勤打卡" })
    }
}
