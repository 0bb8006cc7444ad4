// Plain stand-in for VideoProcessor's VideoProgressListener (the library is not served): progress of
// a processing run, from 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
