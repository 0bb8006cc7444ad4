// Stand-in for MagicIndicator (not served): the indicator of CommonNavigator, written from this
// app's callers. Indicators are Views that also implement this interface.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Receives the bounds of every title after the navigator is laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
