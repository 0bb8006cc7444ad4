// Stand-in for mPaaS's full-screen scan page (the framework is not served by any registry): a plain
// camera page. It scans with MPScanner; a code found goes to the caller's onScanFinish (the caller
// closes the page), no camera frame or the back key is a cancel.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.FrameLayout;

public class MPScanActivity extends Activity {

    static MPScanCallbackAdapter pending;

    private MPScanCallbackAdapter callback;
    private MPScanner scanner;
    private final MPScanStarter starter = new MPScanStarter() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending;
        pending = null;
        FrameLayout page = new FrameLayout(this);
        page.setBackgroundColor(Color.BLACK);
        page.addView(new TextureView(this));
        setContentView(page);
        scanner = new MPScanner(this);
        scanner.setMPScanListener(new MPScanListener() {
            @Override
            public void onSuccess(MPScanResult result) {
                if (callback != null) callback.onScanFinish(MPScanActivity.this, result, starter);
            }

            @Override
            public void onError(MPScanError error) {
                cancel();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.openCameraAndStartScan();
    }

    @Override
    protected void onPause() {
        scanner.closeCameraAndStopScan();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        if (callback != null) callback.onScanCancel(this);
        callback = null;
        finish();
    }
}
