/*
 * Declares a BaseActivity subclass whose initFragment does nothing.
 */
package com.selbelia.face.sdkkit.ytlipreadverify;

import com.selbelia.face.sdkkit.uicommon.activity.BaseActivity;

public class LipReadingVerifyActivity extends BaseActivity {

    @Override
    public void initFragment() {
    }
}
