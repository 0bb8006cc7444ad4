/*
 * Registers a single URI annotation initializer with the service loader; the entry does not exist
 * before init() is invoked.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_e3ea66c313ffd3c541c52e4ee1ba2295;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_47e3fdf41b8985cc9a94314a313b1be6 {

    public static void init() {
        // Initializer entries pass false here, while implementation registrations pass true.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_e3ea66c313ffd3c541c52e4ee1ba2295", UriAnnotationInit_e3ea66c313ffd3c541c52e4ee1ba2295.class, false);
    }
}
