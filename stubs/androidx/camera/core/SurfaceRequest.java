// Stand-in for CameraX (see Camera): a preview's request to be drawn, carrying the camera's frame
// (null: the camera gives no frame).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public final class SurfaceRequest {
    private final Bitmap frame;

    SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public Size getResolution() {
        return frame == null ? new Size(0, 0) : new Size(frame.getWidth(), frame.getHeight());
    }
}
