// Plain stand-in for the mPaaS Nebula interface H5TitleView (the framework is not served by any
// registry), written from this app's callers: the title bar of an H5 page (title text, back and
// close buttons, background). The default is com.mpaas.nebula.adapter.view.MpaasDefaultH5TitleView.
package com.alipay.mobile.nebula.view;

import android.view.View;

import com.alipay.mobile.h5container.api.H5Page;

public interface H5TitleView {

    View getContentView();

    String getTitle();

    void setTitle(String title);

    void showCloseButton(boolean show);

    void showBackHome(boolean show);

    int getBackgroundColor();

    void setBackgroundColor(int color);

    /** alpha 0..255 of the background. */
    void setBackgroundAlphaValue(int alpha);

    /** The page this bar belongs to (set by H5Page.setH5TitleBar). */
    void setH5Page(H5Page page);
}
