// Stand-in for CameraX (see Camera): what a camera is used for (Preview, ImageCapture). A use case
// works once ProcessCameraProvider has bound it to a camera, until it is unbound.
package androidx.camera.core;

public abstract class UseCase {
    private HostCamera camera;

    /** The camera this use case is bound to, or null. */
    HostCamera getBoundCamera() {
        return camera;
    }

    /** Called by ProcessCameraProvider (null: unbound). */
    public void bindTo(HostCamera camera) {
        this.camera = camera;
        onBound(camera);
    }

    void onBound(HostCamera camera) {
    }
}
