// Plain stand-in for the mPaaS framework class BaseAppCompatActivity (the framework is not served
// by any registry), written from how this app's callers use it: the base of the app's activities,
// which call only AppCompatActivity members on it. The framework's activity bookkeeping is not
// present on this host.
package com.alipay.mobile.framework.app.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompatActivity extends AppCompatActivity {
}
