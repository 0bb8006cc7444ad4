// Stand-in for CameraX (served, but its camera2 pipeline needs a camera device and native code that
// this host does not have), written from this app's callers. A Camera is what
// ProcessCameraProvider.bindToLifecycle hands back: the camera the use cases are bound to.
package androidx.camera.core;

/**
 * Empty here; CameraX's Camera declares getCameraControl and getCameraInfo.
 */
public interface Camera {
}
