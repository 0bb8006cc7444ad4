package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_42070b8e5611dd58e6a7cafcc7dc05bf;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_edfea377961f2dd4e4c1d8aec9d7283a {

    public static void init() {
        // Nothing here is registered until init() runs; the key is the initializer's full class name.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_42070b8e5611dd58e6a7cafcc7dc05bf", UriAnnotationInit_42070b8e5611dd58e6a7cafcc7dc05bf.class, false);
    }
}
