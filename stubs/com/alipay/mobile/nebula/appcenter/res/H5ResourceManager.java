// Plain stand-in for the mPaaS Nebula class H5ResourceManager (the framework is not served by any
// registry), written from this app's callers: reads a raw resource as UTF-8 text.
package com.alipay.mobile.nebula.appcenter.res;

import android.content.res.Resources;

import com.alipay.mobile.nebula.util.H5Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class H5ResourceManager {

    private H5ResourceManager() {
    }

    /** The text of raw resource id, or null when it cannot be read. */
    public static String readRawFromResource(int id, Resources resources) {
        if (resources == null) {
            return null;
        }
        try (InputStream in = resources.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | Resources.NotFoundException e) {
            H5Log.e("H5ResourceManager", "cannot read raw resource " + id, e);
            return null;
        }
    }
}
