/*
 * Registers one more regex annotation initializer under IRegexAnnotationInit, taking effect once
 * init() has been called.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.RegexAnnotationInit_a8a60e5273bee4837e0e5de3ba90bc46;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_7861857ebf7962f8dd656f89d8a2c70b {

    public static void init() {
        // The class reference and the name key refer to the same generated type, and the flag is
        // false.
        ServiceLoader.put(IRegexAnnotationInit.class, "com.sankuai.waimai.router.generated.RegexAnnotationInit_a8a60e5273bee4837e0e5de3ba90bc46", RegexAnnotationInit_a8a60e5273bee4837e0e5de3ba90bc46.class, false);
    }
}
