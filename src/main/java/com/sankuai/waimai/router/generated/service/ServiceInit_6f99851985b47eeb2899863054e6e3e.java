package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_bf9bd7e693c21244ddb51b0058b87e57;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_6f99851985b47eeb2899863054e6e3e {

    public static void init() {
        // Nothing here is registered until init() runs; the key is the initializer's full class name.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_bf9bd7e693c21244ddb51b0058b87e57", UriAnnotationInit_bf9bd7e693c21244ddb51b0058b87e57.class, false);
    }
}
