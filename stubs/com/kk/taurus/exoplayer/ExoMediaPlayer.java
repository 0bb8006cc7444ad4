// Plain stand-in for PlayerBase's ExoPlayer decoder plan (not served; decoding needs a device). init
// registers no decoder, so every BaseVideoView reports that playback is not available.
package com.kk.taurus.exoplayer;

import android.content.Context;

import com.kk.taurus.playerbase.config.PlayerLibrary;

public class ExoMediaPlayer {
    public static void init(Context context) {
        PlayerLibrary.init(context);
    }
}
