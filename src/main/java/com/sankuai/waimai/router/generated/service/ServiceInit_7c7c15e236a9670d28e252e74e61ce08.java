/*
 * Registers one URI annotation initializer with the service loader when init() runs, adding to the
 * IUriAnnotationInit entries.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_a85a07c0f24be16d2e6793186e88f446;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_7c7c15e236a9670d28e252e74e61ce08 {

    public static void init() {
        // Because the key is the qualified class name, it differs from the keys of every other
        // initializer registered in these files.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_a85a07c0f24be16d2e6793186e88f446", UriAnnotationInit_a85a07c0f24be16d2e6793186e88f446.class, false);
    }
}
