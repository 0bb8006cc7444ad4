// Stand-in for pager2banner (not served): what a Banner needs of its page indicator, written from
// this app's callers. Positions passed here are real item positions, never the looping copies.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {
    void initIndicatorCount(int pagerCount);

    View getView();

    /** Where the Banner places the indicator view; null for the default. */
    RelativeLayout.LayoutParams getParams();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
