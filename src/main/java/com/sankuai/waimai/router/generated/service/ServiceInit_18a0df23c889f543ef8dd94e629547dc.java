package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_f479634b8737e6781de749f080f2d6f9;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_18a0df23c889f543ef8dd94e629547dc {
    public static void init() {
        // The string and the class literal name the same class. The compiler checks only the
        // literal, so a rename must also update the string.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_f479634b8737e6781de749f080f2d6f9", UriAnnotationInit_f479634b8737e6781de749f080f2d6f9.class, false);
    }
}
