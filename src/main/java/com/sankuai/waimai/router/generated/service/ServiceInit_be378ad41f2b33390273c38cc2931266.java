/*
 * Makes UpgradeServiceImpl the "default" UpgradeService entry in the service loader once init()
 * runs.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.domain.service.UpgradeService;
import com.selbelia.hrplus.upgrade.UpgradeServiceImpl;

public class ServiceInit_be378ad41f2b33390273c38cc2931266 {

    public static void init() {
        // The flag is true, like every implementation entry.
        ServiceLoader.put(UpgradeService.class, "default", UpgradeServiceImpl.class, true);
    }
}
