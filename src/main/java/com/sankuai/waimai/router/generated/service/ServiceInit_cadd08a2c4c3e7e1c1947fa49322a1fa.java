/*
 * Adds one URI annotation initializer to the service loader under IUriAnnotationInit; calling
 * init() is what creates the entry.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_8efa2b1174f02b899ce534157db845bc;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_cadd08a2c4c3e7e1c1947fa49322a1fa {

    public static void init() {
        // The name key equals the imported class's qualified name, and the flag is false.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_8efa2b1174f02b899ce534157db845bc", UriAnnotationInit_8efa2b1174f02b899ce534157db845bc.class, false);
    }
}
