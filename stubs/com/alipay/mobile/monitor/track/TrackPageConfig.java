// Plain stand-in for the mPaaS page-tracking interface TrackPageConfig (the framework is not served
// by any registry), written from this app's implementers: a page says whether it takes part in page
// tracking, its page id and its extra parameters. Nothing reads them on this host (no log server).
package com.alipay.mobile.monitor.track;

import java.util.Map;

public interface TrackPageConfig {
    boolean isTrackPage();

    String getPageSpmId();

    Map<String, String> getExtParam();
}
