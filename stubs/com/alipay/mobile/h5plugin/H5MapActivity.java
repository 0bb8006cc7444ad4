// Plain stand-in for the mPaaS Nebula location activity H5MapActivity (the framework is not served by
// any registry), written from this app's callers: shows the place a page asked to see (extras
// latitude, longitude, scale, name, address, hidden). This host has no map engine, so the screen
// shows the name, address and coordinates as text.
package com.alipay.mobile.h5plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class H5MapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String address = intent.getStringExtra("address");
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        setTitle(name);
        TextView text = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText((name == null ? "" : name) + "\n" + (address == null ? "" : address)
                + "\n" + latitude + ", " + longitude);
        setContentView(text);
    }
}
