// Plain stand-in for PlayerBase's BundlePool (the video player library is not served): hands out a
// new Bundle for an event's data.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}
