/*
 * Registers a single generated URI annotation initializer with the service loader, keyed by its
 * qualified class name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_6233999e74d40dafd85bc057060604f8;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_ea4a32cd3f40cab44c3401b5cd19f815 {

    public static void init() {
        // The flag is false, as for the other annotation initializer entries.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_6233999e74d40dafd85bc057060604f8", UriAnnotationInit_6233999e74d40dafd85bc057060604f8.class, false);
    }
}
