/*
 * Runs each generated service table's init in array order, by reflection: a class name is PACKAGE
 * plus an entry of TABLES, and a failure in one table is logged through Debugger while the loop
 * goes on with the next.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.core.Debugger;

/**
 * Loads every generated service table (ServiceInit_*). The tables register the app's services and
 * the URI and regex route tables, which UriAnnotationHandler and RegexAnnotationHandler then load
 * as IUriAnnotationInit and IRegexAnnotationInit services. ServiceLoader runs init() once, on the
 * first service lookup. The tables are called by class name, so this class builds while some of
 * them are still left out of the build; a missing table is logged and the others still load.
 */
public class ServiceLoaderInit {
    /**
     * Every entry of TABLES is appended to this prefix as is, so it has to end with the dot that
     * comes before the class's simple name.
     */
    private static final String PACKAGE = "com.sankuai.waimai.router.generated.service.";
    /**
     * Only the classes listed here are loaded, in this order; a table taken out of the list is not
     * even looked up, while a name that is listed but absent from the build fails with
     * ClassNotFoundException and is logged.
     */
    private static final String[] TABLES = {
            // Not loaded: ServiceInit_1231a618515cd857edd04b044cada1fb, whose table
            // UriAnnotationInit_6e77b5a925d24c68354f44067213280 repeats paths of
            // UriAnnotationInit_73f98eed1efd369cd393ca7e9305ad3a.
            "ServiceInit_18a0df23c889f543ef8dd94e629547dc",
            "ServiceInit_2db3714c0338b5fc5bd5fbffbb6895ff",
            // Not loaded: ServiceInit_327a6d8a686f8d44477d1c6c2b542ea9, whose table
            // UriAnnotationInit_bedb8fd7fe20a33bfca9ece10cd49b07 repeats a path of
            // UriAnnotationInit_6233999e74d40dafd85bc057060604f8.
            "ServiceInit_4051c08c113975ba349f2e968d985dab",
            "ServiceInit_411fcd36b256c52510fd56db3c3271d2",
            "ServiceInit_47e3fdf41b8985cc9a94314a313b1be6",
            "ServiceInit_4eff4a5eb93d170b1a60dce7eb760b97",
            "ServiceInit_60374034394e160226d2f91595289371",
            "ServiceInit_6f99851985b47eeb2899863054e6e3e",
            "ServiceInit_701300d7b54d6008b58105f06d88c1b0",
            "ServiceInit_7319e4d1b77eec56a15920ccdd8a042f",
            "ServiceInit_7861857ebf7962f8dd656f89d8a2c70b",
            "ServiceInit_7c7c15e236a9670d28e252e74e61ce08",
            "ServiceInit_86fb212d18c598f6cdfeef84b66586c1",
            "ServiceInit_9d698ccef0bf7d6fdbafb65b1fed7faf",
            "ServiceInit_b553737cde5774094eb429dcae99278e",
            "ServiceInit_be378ad41f2b33390273c38cc2931266",
            "ServiceInit_beb4147162b8e6642bc9e8a6bd64cddb",
            "ServiceInit_cadd08a2c4c3e7e1c1947fa49322a1fa",
            "ServiceInit_ea4a32cd3f40cab44c3401b5cd19f815",
            "ServiceInit_edfea377961f2dd4e4c1d8aec9d7283a",
            "ServiceInit_f11728f2791d82b250de53cb533df444",
            "ServiceInit_f19f2f1b0b9f97463bdbcdf4d9346230",
            "ServiceInit_f223c58b01fd405632a35f8411762af9",
            "ServiceInit_f2f7c134d8b24a9842e653061e94c32e",
            "ServiceInit_fa70b5af787334e0837650afa26fd1c7",
    };

    public static void init() {
        for (String table : TABLES) {
            try {
                // getMethod finds only a public no-argument init, and invoking with a null
                // receiver needs that method to be static; an exception thrown inside a table's
                // init arrives wrapped in InvocationTargetException.
                Class.forName(PACKAGE + table).getMethod("init").invoke(null);
            } catch (ReflectiveOperationException e) {
                // ReflectiveOperationException covers a missing class, a missing or inaccessible
                // method and a failing init alike, so each of them ends in this one log line.
                Debugger.error("service table " + table + " not loaded", e);
            }
        }
    }
}
