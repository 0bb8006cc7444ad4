// Stand-in for CameraX (see Camera): what is known of a taken picture.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    /** Degrees to turn the picture clockwise to see it upright. */
    int getRotationDegrees();
}
