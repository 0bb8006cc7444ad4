// Plain stand-in (the mPaaS Nebula framework is not served by any registry), written from this app's
// callers: the provider passed to MPNebula.setCustomViewProvider, which makes the title bar of the
// pages the container opens in its own activity.
package com.alipay.mobile.nebula.provider;

import android.content.Context;

import com.alipay.mobile.nebula.view.H5TitleView;

public interface H5ViewProvider {

    H5TitleView createTitleView(Context context);
}
