// Stand-in for CameraX (see Camera): the camera device of this host. What it sees is the picture
// file that the system property hrplus.camera names (the same setting as the mPaaS scan stand-in
// MPScanner); unset, or no such file: the camera gives no frame and a picture fails.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class HostCamera implements Camera {
    /** The system property naming the picture file that the camera sees. */
    public static final String CAMERA_PROPERTY = "hrplus.camera";

    private final CameraSelector selector;

    public HostCamera(CameraSelector selector) {
        this.selector = selector;
    }

    public CameraSelector getSelector() {
        return selector;
    }

    /** The encoded picture the camera sees now, or null (the face SDK's camera sees it too). */
    public static byte[] picture() {
        String path = System.getProperty(CAMERA_PROPERTY);
        if (path == null || !new File(path).isFile()) return null;
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** The frame the preview shows, or null. */
    public Bitmap frame() {
        byte[] bytes = picture();
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** A taken picture as an ImageProxy of format JPEG (one plane holding the encoded bytes), or null. */
    ImageProxy capture() {
        byte[] bytes = picture();
        if (bytes == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        return new EncodedImageProxy(bytes, bounds.outWidth, bounds.outHeight, System.nanoTime());
    }

    private static final class EncodedImageProxy implements ImageProxy {
        private final byte[] bytes;
        private final int width;
        private final int height;
        private final long timestamp;
        private Rect cropRect;

        EncodedImageProxy(byte[] bytes, int width, int height, long timestamp) {
            this.bytes = bytes;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            this.cropRect = new Rect(0, 0, width, height);
        }

        /**
         * Does nothing in this stub, unlike CameraX, where closing an ImageProxy hands its buffer
         * back so further pictures can be taken.
         */
        @Override public void close() {}
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public long getTimestamp() { return timestamp; }
                // Always 0 in this stub, whereas CameraX reports the turn needed from the sensor
                // orientation and the target rotation.
                @Override public int getRotationDegrees() { return 0; }
            };
        }

        @Override
        public Image getImage() {
            return new Image() {
                @Override public int getFormat() { return ImageFormat.JPEG; }
                @Override public int getWidth() { return width; }
                @Override public int getHeight() { return height; }
                @Override public long getTimestamp() { return timestamp; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public void close() {}

                @Override
                public Plane[] getPlanes() {
                    return new Plane[]{new Plane() {
                        @Override public int getRowStride() { return 0; }
                        @Override public int getPixelStride() { return 0; }
                        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
                    }};
                }
            };
        }

        @Override
        public Bitmap toBitmap() {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }
}
