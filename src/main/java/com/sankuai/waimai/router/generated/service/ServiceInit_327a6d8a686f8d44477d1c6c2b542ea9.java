package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_bedb8fd7fe20a33bfca9ece10cd49b07;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_327a6d8a686f8d44477d1c6c2b542ea9 {
    public static void init() {
        // The string and the class literal name the same class. The compiler checks only the
        // literal, so a rename must also update the string.
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_bedb8fd7fe20a33bfca9ece10cd49b07", UriAnnotationInit_bedb8fd7fe20a33bfca9ece10cd49b07.class, false);
    }
}
