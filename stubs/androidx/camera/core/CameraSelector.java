// Stand-in for CameraX (see Camera): picks the lens the use cases are bound to. Both lenses of this
// host's camera see the same picture (HostCamera).
package androidx.camera.core;

/**
 * Only two fixed selectors here; CameraX also builds them with CameraSelector.Builder.
 */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
