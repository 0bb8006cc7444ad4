// Stand-in for CameraX (see Camera): a picture the camera took (HostCamera hands back the encoded
// picture as one JPEG plane).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

/**
 * Has no getPlanes(), unlike CameraX, so the planes are reached only through getImage().
 */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Rect getCropRect();

    void setCropRect(Rect rect);

    int getFormat();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    @ExperimentalGetImage
    Image getImage();

    Bitmap toBitmap();
}
