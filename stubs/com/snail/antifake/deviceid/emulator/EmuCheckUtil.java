// Stand-in for antifake's EmuCheckUtil (com.snail.antifake, not served), written from this app's
// callers: an asynchronous emulator check (the Build / system property readings of
// AndroidDeviceIMEIUtil plus the device files emulators ship), answered on the main thread.
package com.snail.antifake.deviceid.emulator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil;

import java.io.File;

public final class EmuCheckUtil {
    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/system/lib/libc_malloc_debug_qemu.so"
    };

    private EmuCheckUtil() {
    }

    public interface CheckEmulatorCallBack {
        /** The check has started (called on the caller's thread). */
        void onCheckStart();

        /** The result, on the main thread: true when running on an emulator. */
        void onCheckResult(boolean isEmulator);
    }

    public static void checkEmulator(Context context, CheckEmulatorCallBack callBack) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Handler main = new Handler(Looper.getMainLooper());
        callBack.onCheckStart();
        new Thread(() -> {
            boolean result = isEmulator(app);
            main.post(() -> callBack.onCheckResult(result));
        }, "EmuCheck").start();
    }

    private static boolean isEmulator(Context context) {
        if (AndroidDeviceIMEIUtil.isRunOnEmulator(context)) {
            return true;
        }
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
