/*
 * Registers one generated regex annotation initializer with the service loader under
 * IRegexAnnotationInit, when init() is called.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.RegexAnnotationInit_c594968d6983e5aa57bd27d255ff5f4f;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_60374034394e160226d2f91595289371 {

    public static void init() {
        // It is keyed by its qualified class name and flagged false, like the URI initializer
        // entries.
        ServiceLoader.put(IRegexAnnotationInit.class, "com.sankuai.waimai.router.generated.RegexAnnotationInit_c594968d6983e5aa57bd27d255ff5f4f", RegexAnnotationInit_c594968d6983e5aa57bd27d255ff5f4f.class, false);
    }
}
