/*
 * Maps the single path /mpaas/scan to CustomScanActivity by class-name string, with empty scheme
 * and host arguments and no interceptor.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_53b5a8758cacb7c1d41ad6b6b0313cb implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/mpaas/scan", "com.selbelia.hrplus.mpaas.scan.CustomScanActivity", false);
    }
}
