/*
 * Contributes one URI annotation initializer to the entries the service loader holds under
 * IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_2dad014aaee5bfe3532e8534fb008153;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_4eff4a5eb93d170b1a60dce7eb760b97 {

    public static void init() {
        // The name key and the class reference point to the same generated type.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_2dad014aaee5bfe3532e8534fb008153", UriAnnotationInit_2dad014aaee5bfe3532e8534fb008153.class, false);
    }
}
