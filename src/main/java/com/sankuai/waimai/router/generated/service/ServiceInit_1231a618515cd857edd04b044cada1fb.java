package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_6e77b5a925d24c68354f44067213280;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_1231a618515cd857edd04b044cada1fb {
    public static void init() {
        // The string and the class literal name the same class. The compiler checks only the
        // literal, so a rename must also update the string.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_6e77b5a925d24c68354f44067213280", UriAnnotationInit_6e77b5a925d24c68354f44067213280.class, false);
    }
}
