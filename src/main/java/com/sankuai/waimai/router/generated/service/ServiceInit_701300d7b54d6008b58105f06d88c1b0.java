/*
 * Adds another regex annotation initializer to the IRegexAnnotationInit entries; its class-name
 * key differs from the other regex registrations.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.RegexAnnotationInit_d7e2dca3af588de5dd316c8f64d9072b;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_701300d7b54d6008b58105f06d88c1b0 {

    public static void init() {
        // Nothing reaches the loader until init() is called.
        ServiceLoader.put(IRegexAnnotationInit.class, "com.sankuai.waimai.router.generated.RegexAnnotationInit_d7e2dca3af588de5dd316c8f64d9072b", RegexAnnotationInit_d7e2dca3af588de5dd316c8f64d9072b.class, false);
    }
}
