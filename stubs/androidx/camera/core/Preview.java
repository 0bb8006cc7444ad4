// Stand-in for CameraX (see Camera): the camera's live picture, handed to a SurfaceProvider (a
// PreviewView) once the preview is bound to a camera.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Where the preview is drawn; it is given a request carrying the camera's frame. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        request();
    }

    @Override
    void onBound(HostCamera camera) {
        request();
    }

    private void request() {
        HostCamera camera = getBoundCamera();
        if (camera != null && surfaceProvider != null) {
            // Hands over one decoded still frame, whereas CameraX asks the provider for a Surface
            // to stream into.
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(camera.frame()));
        }
    }
}
