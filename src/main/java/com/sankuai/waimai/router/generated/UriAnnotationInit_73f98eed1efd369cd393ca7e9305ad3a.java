/*
 * Maps nine attendance and check-in paths to activities in map.checkin.ui, with several pages
 * reachable under two or three path strings. Each CheckInActivity route builds its own
 * LocationPermissionInterceptor and GPSUriInterceptor pair.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.selbelia.hrplus.map.util.GPSUriInterceptor;
import com.selbelia.hrplus.permission.LocationPermissionInterceptor;

/**
 * 地图打卡相关页面
 */
public class UriAnnotationInit_73f98eed1efd369cd393ca7e9305ad3a implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // /map/attendance and attendance are aliases for one activity, so both must change
        // together.
        handler.register("", "", "/map/attendance", "com.selbelia.hrplus.map.checkin.ui.AttendanceActivity", false);
        handler.register("", "", "attendance", "com.selbelia.hrplus.map.checkin.ui.AttendanceActivity", false);
        // Three paths reach CheckInActivity, and each passes the same two interceptors in the same
        // order, so a new path for this page added without them would carry neither.
        handler.register("", "", "/map/check_in", "com.selbelia.hrplus.map.checkin.ui.CheckInActivity", false, new LocationPermissionInterceptor(), new GPSUriInterceptor());
        handler.register("", "", "check_in", "com.selbelia.hrplus.map.checkin.ui.CheckInActivity", false, new LocationPermissionInterceptor(), new GPSUriInterceptor());
        handler.register("", "", "signIn", "com.selbelia.hrplus.map.checkin.ui.CheckInActivity", false, new LocationPermissionInterceptor(), new GPSUriInterceptor());
        // /map/setting and sign_in_setting both bind SignInSettingActivity.
        handler.register("", "", "/map/setting", "com.selbelia.hrplus.map.checkin.ui.SignInSettingActivity", false);
        handler.register("", "", "sign_in_setting", "com.selbelia.hrplus.map.checkin.ui.SignInSettingActivity", false);
        handler.register("", "", "/map/sign_out", "com.selbelia.hrplus.map.checkin.ui.SignOutActivity", false);
        handler.register("", "", "test", "com.selbelia.hrplus.map.checkin.ui.TestActivity", false);
    }
}
