// Stand-in for the mPaaS scan engine MPScanner (the framework is not served by any registry),
// written from this app's callers. The camera is a device: on this host its frame is the picture
// file that the system property hrplus.camera names (unset, or no such file: the camera gives no
// frame). Frames and pictures handed in are decoded with the served ZXing core library; a frame
// without a code reports nothing, as a camera that keeps looking.
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Collections;

public class MPScanner {

    /** The system property naming the picture file that the camera sees. */
    public static final String CAMERA_PROPERTY = "hrplus.camera";

    static final String NO_FRAME = "the camera gives no frame";

    private final Handler main = new Handler(Looper.getMainLooper());
    private MPScanListener listener;
    private volatile boolean scanning;
    private boolean torchOn;

    public MPScanner(Context context) {
    }

    public void setMPScanListener(MPScanListener listener) {
        this.listener = listener;
    }

    /** Opens the camera and decodes its frame on a worker thread. */
    public void openCameraAndStartScan() {
        scanning = true;
        new Thread(() -> {
            String path = System.getProperty(CAMERA_PROPERTY);
            Bitmap frame = path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
            MPScanResult result = frame == null ? null : scanFromBitmap(frame);
            main.post(() -> {
                if (!scanning || listener == null) return;
                if (frame == null) {
                    listener.onError(new MPScanError(NO_FRAME));
                } else if (result != null) {
                    scanning = false;
                    listener.onSuccess(result);
                }
            });
        }, "MPScanner").start();
    }

    public void closeCameraAndStopScan() {
        scanning = false;
        torchOn = false;
    }

    public void setTorch(boolean on) {
        torchOn = on && scanning;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    /** Decodes a picture: its code's text, or null when it holds none. */
    public MPScanResult scanFromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MPScanResult(new MultiFormatReader()
                    .decode(binary, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText());
        } catch (NotFoundException e) {
            return null;
        }
    }
}
