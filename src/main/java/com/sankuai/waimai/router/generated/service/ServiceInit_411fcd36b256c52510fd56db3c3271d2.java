/*
 * Makes one generated URI annotation initializer reachable through the service loader by
 * registering it when init() runs.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_ca9d417cfab942582d1e08e42c687732;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_411fcd36b256c52510fd56db3c3271d2 {

    public static void init() {
        // The key string is exactly the imported class's qualified name, and the flag is left
        // false.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_ca9d417cfab942582d1e08e42c687732", UriAnnotationInit_ca9d417cfab942582d1e08e42c687732.class, false);
    }
}
