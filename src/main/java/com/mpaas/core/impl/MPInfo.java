/*
 * Caches process-wide runtime facts: the component class names listed in the installed APK's
 * service file, an access-mode flag and whether quinoxless mode is on. initSpi must run before
 * hasComponent is meaningful; until then the map is empty and every lookup returns false.
 * MPInit.setupSpi calls initSpi only in the main process.
 */
package com.mpaas.core.impl;

import android.content.Context;

import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.mpaas.core.spi.MpaasComponentSpi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MPInfo {

    /**
     * Keys are raw lines of the service file and values are always null, so only key membership
     * matters; duplicate lines collapse into one key.
     */
    private final static HashMap<String, MpaasComponentSpi> components = new HashMap<String, MpaasComponentSpi>();

    /**
     * Set in the finally block, so a failed read is never retried and the component map stays as
     * filled so far.
     */
    private static boolean spiInitialized = false;

    private static boolean aarModeChecked = false;
    private static boolean aarMode = false;

    public static boolean hasComponent(final String className) {
        // Exact string match against each line as read, so a line such as "a.B " with a trailing
        // space does not match "a.B".
        return components.containsKey(className);
    }

    public static void initSpi(Context context) {

        if (spiInitialized) {
            return;
        }

        BufferedReader br = null;
        String nameStr;

        try {
            // read the component list from the APK's service file
            String sourceDir = context.getApplicationInfo().sourceDir;
            // Opens the installed APK itself as a zip archive, using the path in sourceDir.
            ZipFile zf = new ZipFile(sourceDir);
            ZipEntry entry = zf.getEntry("META-INF/services/com.mpaas.core.spi.MpaasComponentSpi");
            // A missing entry, an empty one or one of unknown size (getSize returns -1) is
            // skipped, leaving the map empty.
            if (entry != null && entry.getSize() > 0) {
                br = new BufferedReader(new InputStreamReader(zf.getInputStream(entry)));
                while ((nameStr = br.readLine()) != null) {
                    // Every line becomes a key, including blank ones.
                    components.put(nameStr, null);
                }
                br.close();
            }
        } catch (Exception e) {
            new StringBuilder("init spi exception: ").append(e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            spiInitialized = true;
        }

    }

    public static boolean isAarMode() {
        // The result is worked out once and then served from the cache on every later call.
        if (aarModeChecked) {
            return aarMode;
        }

        try {
            aarMode = true;
        } finally {
            aarModeChecked = true;
        }
        return aarMode;
    }

    public static boolean isQuinoxlessMode() {
        // Delegates on every call; nothing is cached here.
        return QuinoxlessFramework.isQuinoxlessMode();
    }
}
