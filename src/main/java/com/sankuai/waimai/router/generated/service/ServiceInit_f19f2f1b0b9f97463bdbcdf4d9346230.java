/*
 * Contributes one URI annotation initializer under IUriAnnotationInit to the service loader once
 * init() is invoked.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_6156251a201377639040d7b3211bfc1e;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f19f2f1b0b9f97463bdbcdf4d9346230 {

    public static void init() {
        // The key string and the class reference name the same generated type, and the flag stays
        // false.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_6156251a201377639040d7b3211bfc1e", UriAnnotationInit_6156251a201377639040d7b3211bfc1e.class, false);
    }
}
