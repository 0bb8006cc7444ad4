// Plain stand-in for AMap's TextureMapView (AMap's map SDK is served only with native renderer
// libraries that cannot load on the JVM host). A FrameLayout that draws a "map not available" label;
// getMap() gives an AMap that keeps what is added to it, and the lifecycle calls have nothing to
// start or stop.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    public static final String NOT_AVAILABLE = "map is not available";

    private final AMap map = new AMap();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        setWillNotDraw(false);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(NOT_AVAILABLE, getWidth() / 2f, getHeight() / 2f, labelPaint);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        // The map stays usable after this call, while AMap's onDestroy() releases the map and its
        // view.
        map.clear();
    }
}
