/*
 * Makes FloatAppServiceImpl the "default" FloatAppService in the service loader, taking effect
 * after init() runs.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.domain.service.FloatAppService;
import com.selbelia.hrplus.home.home.impl.FloatAppServiceImpl;

public class ServiceInit_f223c58b01fd405632a35f8411762af9 {

    public static void init() {
        // The flag is true, as for other implementation entries.
        ServiceLoader.put(FloatAppService.class, "default", FloatAppServiceImpl.class, true);
    }
}
