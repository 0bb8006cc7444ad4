/*
 * Registers one URI annotation initializer with the service loader under IUriAnnotationInit when
 * init() is called.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_53b5a8758cacb7c1d41ad6b6b0313cb;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f2f7c134d8b24a9842e653061e94c32e {

    public static void init() {
        // As with every initializer registration in these files, the key is the qualified class
        // name and the flag is false.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_53b5a8758cacb7c1d41ad6b6b0313cb", UriAnnotationInit_53b5a8758cacb7c1d41ad6b6b0313cb.class, false);
    }
}
