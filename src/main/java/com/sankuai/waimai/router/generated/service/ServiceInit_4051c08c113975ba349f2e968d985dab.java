package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_73f98eed1efd369cd393ca7e9305ad3a;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_4051c08c113975ba349f2e968d985dab {

    public static void init() {
        // Nothing here is registered until init() runs; the key is the initializer's full class name.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_73f98eed1efd369cd393ca7e9305ad3a", UriAnnotationInit_73f98eed1efd369cd393ca7e9305ad3a.class, false);
    }
}
