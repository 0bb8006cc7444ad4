package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.selbelia.hrplus.map.util.GPSUriInterceptor;
import com.selbelia.hrplus.permission.LocationPermissionInterceptor;

public class UriAnnotationInit_6e77b5a925d24c68354f44067213280 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // The activity is named by a plain string, so the compiler will not catch a rename or move
        // of CheckInActivity. Each of these three paths gets its own new pair of interceptor
        // instances.
        handler.register("", "", "/map/check_in", "com.selbelia.hrplus.map.checkin.ui.CheckInActivity", false, new LocationPermissionInterceptor(), new GPSUriInterceptor());
        handler.register("", "", "check_in", "com.selbelia.hrplus.map.checkin.ui.CheckInActivity", false, new LocationPermissionInterceptor(), new GPSUriInterceptor());
        handler.register("", "", "signIn", "com.selbelia.hrplus.map.checkin.ui.CheckInActivity", false, new LocationPermissionInterceptor(), new GPSUriInterceptor());
        // The settings screen has two paths. Both strings must change together if the activity
        // moves.
        handler.register("", "", "/map/setting", "com.selbelia.hrplus.map.checkin.ui.SignInSettingActivity", false);
        handler.register("", "", "sign_in_setting", "com.selbelia.hrplus.map.checkin.ui.SignInSettingActivity", false);
        handler.register("", "", "/map/sign_out", "com.selbelia.hrplus.map.checkin.ui.SignOutActivity", false);
        handler.register("", "", "test", "com.selbelia.hrplus.map.checkin.ui.TestActivity", false);
    }
}
