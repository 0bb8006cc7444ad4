/*
 * Binds FaceServiceImpl as the "default" FaceService in the service loader when init() is called.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.cloudshield.impl.FaceServiceImpl;
import com.selbelia.hrplus.domain.service.FaceService;

public class ServiceInit_86fb212d18c598f6cdfeef84b66586c1 {

    public static void init() {
        // The flag is true, as for each implementation registration.
        ServiceLoader.put(FaceService.class, "default", FaceServiceImpl.class, true);
    }
}
