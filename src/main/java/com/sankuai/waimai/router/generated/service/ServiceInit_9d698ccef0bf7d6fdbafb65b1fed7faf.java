/*
 * Registers HelperConfigProvider as a ConfigProvider with the service loader, keyed by its
 * qualified class name rather than by "default", with the flag true.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.config.ConfigProvider;
import com.selbelia.hrplus.service.HelperConfigProvider;

public class ServiceInit_9d698ccef0bf7d6fdbafb65b1fed7faf {

    public static void init() {
        ServiceLoader.put(ConfigProvider.class, "com.selbelia.hrplus.service.HelperConfigProvider", HelperConfigProvider.class, true);
    }
}
