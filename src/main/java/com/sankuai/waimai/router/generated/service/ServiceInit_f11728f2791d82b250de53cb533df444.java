/*
 * Registers WebServiceImpl as the "default" WebService in the service loader when init() runs.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.domain.service.WebService;
import com.selbelia.hrplus.web.impl.WebServiceImpl;

public class ServiceInit_f11728f2791d82b250de53cb533df444 {

    public static void init() {
        // The flag is true, matching the other implementation registrations.
        ServiceLoader.put(WebService.class, "default", WebServiceImpl.class, true);
    }
}
