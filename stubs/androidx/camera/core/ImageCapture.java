// Stand-in for CameraX (see Camera): takes a picture with the camera it is bound to. The picture is
// read on a worker thread and handed to the callback on the caller's executor; without a bound
// camera, or when the camera gives no frame, the callback gets onError.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_INVALID_CAMERA = 4;

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        /**
         * Takes no settings in this stub, whereas CameraX's builder also sets capture mode, flash
         * mode and target rotation, among others.
         */
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    private ImageCapture() {
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        HostCamera camera = getBoundCamera();
        if (camera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        new Thread(() -> {
            ImageProxy image = camera.capture();
            executor.execute(() -> {
                if (image == null) {
                    callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED, "the camera gives no frame", null));
                } else {
                    callback.onCaptureSuccess(image);
                }
            });
        }, "ImageCapture").start();
    }
}
