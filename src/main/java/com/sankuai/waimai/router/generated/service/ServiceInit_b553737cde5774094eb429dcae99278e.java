package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_88676b88aa78f6789e60ae566b188627;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_b553737cde5774094eb429dcae99278e {

    public static void init() {
        // Nothing here is registered until init() runs; the key is the initializer's full class name.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_88676b88aa78f6789e60ae566b188627", UriAnnotationInit_88676b88aa78f6789e60ae566b188627.class, false);
    }
}
