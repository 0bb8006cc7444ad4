// Stand-in for antifake's AndroidDeviceIMEIUtil (com.snail.antifake, not served), written from this
// app's callers: a synchronous emulator check from plain readings of Build fields and system
// properties.
package com.snail.antifake.deviceid;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

public final class AndroidDeviceIMEIUtil {
    private AndroidDeviceIMEIUtil() {
    }

    /** True when Build fields or system properties name an emulator (goldfish/ranchu, SDK images, Genymotion...). */
    public static boolean isRunOnEmulator(Context context) {
        if ("1".equals(getSystemProperty("ro.kernel.qemu")) || "1".equals(getSystemProperty("ro.boot.qemu"))) {
            return true;
        }
        String hardware = lower(Build.HARDWARE) + " " + lower(getSystemProperty("ro.hardware"));
        if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")) {
            return true;
        }
        String fingerprint = lower(Build.FINGERPRINT);
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || fingerprint.contains("sdk_gphone")) {
            return true;
        }
        String model = lower(Build.MODEL);
        if (model.contains("google_sdk") || model.contains("emulator")
                || model.contains("android sdk built for") || model.contains("sdk_gphone")) {
            return true;
        }
        if (lower(Build.MANUFACTURER).contains("genymotion")) {
            return true;
        }
        if (lower(Build.BRAND).startsWith("generic") && lower(Build.DEVICE).startsWith("generic")) {
            return true;
        }
        String product = lower(Build.PRODUCT);
        return product.equals("sdk") || product.equals("google_sdk") || product.startsWith("sdk_")
                || product.contains("vbox86p") || product.contains("emulator") || product.contains("simulator");
    }

    /** The value of an Android system property, or "" when it is unset or cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }
}
