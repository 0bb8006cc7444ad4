// Plain stand-in for the mPaaS Nebula activity H5Activity (the framework is not served by any
// registry; this app's code knows it by this class name), written from this app's callers: the
// screen MPNebula.startUrl / startApp open. It hosts one H5PageImpl under a title bar (made by the
// H5ViewProvider set with MPNebula.setCustomViewProvider, else MpaasDefaultH5TitleView) and loads the
// "url" of its extras. Back goes back in the page's history, then closes (backBehavior POP closes at
// once). Activity results go to H5ActivityResultManager. Start options read: titleBarColor (int, -2
// = keep), transparentTitle ("always": transparent bar), showTitleBar (false hides the bar).
package com.alipay.mobile.nebulacore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebulacore.api.BackBehavior;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.nebula.adapter.view.MpaasDefaultH5TitleView;

public class H5Activity extends Activity {

    private H5PageImpl h5Page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        h5Page = new H5PageImpl(this, params);

        H5TitleView titleView = null;
        H5ViewProvider viewProvider = MPNebula.getCustomViewProvider();
        if (viewProvider != null) {
            titleView = viewProvider.createTitleView(this);
        }
        if (titleView == null) {
            titleView = new MpaasDefaultH5TitleView(this);
        }
        h5Page.setH5TitleBar(titleView);
        int titleBarColor = params.getInt("titleBarColor", -2);
        if (titleBarColor != -2) {
            titleView.setBackgroundColor(titleBarColor);
        }
        if ("always".equals(params.getString("transparentTitle"))) {
            titleView.setBackgroundAlphaValue(0);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View titleContent = titleView.getContentView();
        if (titleContent != null && params.getBoolean("showTitleBar", true)) {
            root.addView(titleContent, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(h5Page.getContentView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        h5Page.loadUrl(params.getString("url"));
    }

    /** The page this activity hosts. */
    public H5PageImpl getH5Page() {
        return h5Page;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Bundle params = h5Page.getParams();
        if (params.getInt("backBehavior", BackBehavior.BACK) == BackBehavior.BACK && h5Page.getWebView().canGoBack()) {
            h5Page.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        H5ActivityResultManager.getInstance().sendResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (h5Page != null) {
            h5Page.destroy();
        }
        super.onDestroy();
    }
}
