// Plain stand-in for the Tencent YouTu face SDK's FileUtils (not served; the face SDK needs a
// device). loadLibrary does not load the SDK's native libraries, which do not exist for the JVM
// host; the file helpers read text files and assets.
package com.tencent.youtu.sdkkitframework.common;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    private static final String TAG = "YtFileUtils";

    /** The face SDK's native libraries are not available here; this only logs the request. */
    public static void loadLibrary(String name) {
        Log.w(TAG, "native library " + name + " is not available");
    }

    /** The text of the file at path, or null when it is missing or cannot be read. */
    public static StringBuilder readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The text of the asset at path; empty when the asset is missing or cannot be read. */
    public static StringBuilder readAssetFile(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            Log.w(TAG, "asset " + path + " is not available");
            return new StringBuilder();
        }
    }

    private static StringBuilder readAll(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
        return text;
    }
}
