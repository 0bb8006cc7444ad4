// Plain stand-in for the mPaaS Nebula interface OnH5ActivityResult (the framework is not served by
// any registry), written from this app's callers: gets the result of an activity that a JavaScript
// API started from the page's activity (see H5ActivityResultManager).
package com.alipay.mobile.nebula.activity;

import android.content.Intent;

public interface OnH5ActivityResult {

    void onGetResult(int requestCode, int resultCode, Intent intent);
}
