// Stand-in for the device's camera app (AOSP's com.android.camera.CameraActivity), which answers
// MediaStore.ACTION_IMAGE_CAPTURE. The camera is a device: on this host the picture it takes is the
// file that the system property hrplus.camera names (the same setting the scan stand-in MPScanner
// reads). With EXTRA_OUTPUT it writes the picture there (through the content resolver) and answers
// RESULT_OK; without it it answers the picture as the "data" bitmap. With no such file the camera
// takes nothing and the capture is cancelled (RESULT_CANCELED). The host registers it as the
// device's handler of the capture action (the test harness: AppDriver).
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class CameraActivity extends Activity {
    /** The system property naming the picture file the camera takes. */
    public static final String CAMERA_PROPERTY = "hrplus.camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(CAMERA_PROPERTY);
        File picture = path == null ? null : new File(path);
        Intent request = getIntent();
        // Takes no picture: a missing file or another action cancels at once, unlike a real
        // camera.
        if (picture == null || !picture.isFile() || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            if (output != null) {
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    if (out == null) throw new IOException("cannot write " + output);
                    out.write(Files.readAllBytes(picture.toPath()));
                }
                setResult(RESULT_OK, new Intent().setData(output));
            } else {
                // Decodes the whole file at full size, where a real camera puts only a small
                // thumbnail in data when there is no EXTRA_OUTPUT.
                setResult(RESULT_OK, new Intent().putExtra("data", BitmapFactory.decodeFile(picture.getPath())));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
