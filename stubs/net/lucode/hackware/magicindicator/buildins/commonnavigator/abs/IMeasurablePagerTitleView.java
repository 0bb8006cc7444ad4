// Stand-in for MagicIndicator (not served): a title that tells where its content (the text) lies,
// so an indicator can wrap the content; written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    /** Content bounds in the coordinates of the title's parent. */
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
