/*
 * Registers four implementations, for SLog, MPaasService, PushService and ScanService, in one
 * init() call. Each becomes its interface's "default" entry with the flag true.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.domain.service.MPaasService;
import com.selbelia.hrplus.domain.service.PushService;
import com.selbelia.hrplus.domain.service.SLog;
import com.selbelia.hrplus.domain.service.ScanService;
import com.selbelia.hrplus.mpaas.MPaasServiceImpl;
import com.selbelia.hrplus.mpaas.PushServiceImpl;
import com.selbelia.hrplus.mpaas.SLogImpl;
import com.selbelia.hrplus.mpaas.ScanServiceImpl;

public class ServiceInit_beb4147162b8e6642bc9e8a6bd64cddb {

    public static void init() {
        // Each put names a different interface, so the shared "default" key is never repeated
        // within one interface here.
        ServiceLoader.put(SLog.class, "default", SLogImpl.class, true);
        ServiceLoader.put(MPaasService.class, "default", MPaasServiceImpl.class, true);
        ServiceLoader.put(PushService.class, "default", PushServiceImpl.class, true);
        ServiceLoader.put(ScanService.class, "default", ScanServiceImpl.class, true);
    }
}
