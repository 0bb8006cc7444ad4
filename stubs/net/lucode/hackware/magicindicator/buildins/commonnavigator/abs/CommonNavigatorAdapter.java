// Stand-in for MagicIndicator (not served): the adapter that gives CommonNavigator its titles and
// indicator, written from this app's callers (no nullability annotations, so Kotlin subclasses may
// take Context or Context? and return nullable or non-null views).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title view for index; it must be a View implementing IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator; it must be a View implementing IPagerIndicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
