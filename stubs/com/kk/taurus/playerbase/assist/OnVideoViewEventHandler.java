// Plain stand-in for PlayerBase's OnVideoViewEventHandler (the video player library is not served):
// turns a cover's requests into calls on the video view.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        int position = bundle == null ? 0 : bundle.getInt("int_data", 0);
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                videoView.pause();
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                videoView.resume();
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                videoView.seekTo(position);
                break;
            case InterEvent.CODE_REQUEST_STOP:
                videoView.stop();
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                videoView.rePlay(position);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                videoView.rePlay(0);
                break;
            default:
                break;
        }
    }
}
