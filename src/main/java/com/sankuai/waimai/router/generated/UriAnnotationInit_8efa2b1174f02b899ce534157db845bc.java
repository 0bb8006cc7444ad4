/*
 * Maps the paths /guide/ and /splash/, each written with a trailing slash, to GuideActivity and
 * SplashActivity by class-name string.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_8efa2b1174f02b899ce534157db845bc implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/guide/", "com.selbelia.hrplus.splash.ui.GuideActivity", false);
        handler.register("", "", "/splash/", "com.selbelia.hrplus.splash.ui.SplashActivity", false);
    }
}
