// Stand-in for the AutoFitColorTextView library's DensityUtil (the library is not served), written
// from AutoFitColorTextView's calls: dp to pixels with the display density.
package com.dralavio.autofitcolortextview_library;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
