/*
 * Adds one URI annotation initializer class to the service loader under IUriAnnotationInit, once
 * init() is called.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_dea887fdfd51cfc9e71e6d28191caec3;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_2db3714c0338b5fc5bd5fbffbb6895ff {

    public static void init() {
        // The key is the initializer's fully qualified name, and the false flag matches every
        // other initializer registration in these files.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_dea887fdfd51cfc9e71e6d28191caec3", UriAnnotationInit_dea887fdfd51cfc9e71e6d28191caec3.class, false);
    }
}
