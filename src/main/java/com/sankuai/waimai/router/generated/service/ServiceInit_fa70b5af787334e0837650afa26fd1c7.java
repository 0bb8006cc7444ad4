/*
 * Registers LoginServiceImpl as the "default" LoginService with the service loader; the entry
 * exists only after init() runs.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.domain.service.LoginService;
import com.selbelia.hrplus.login.impl.LoginServiceImpl;

public class ServiceInit_fa70b5af787334e0837650afa26fd1c7 {

    public static void init() {
        // The flag is true, like every other implementation registration.
        ServiceLoader.put(LoginService.class, "default", LoginServiceImpl.class, true);
    }
}
