/*
 * Gives the H5 container the app's own title bar.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import android.content.Context;

import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.selbelia.space.esaywork.module.mpaas.widget.H5TitleBar;

/**
 * Nebula : 自定义容器视图，页面使用应用自己的标题栏 H5TitleBar。
 */
public class H5ViewProviderImpl implements H5ViewProvider {

    @Override
    public H5TitleView createTitleView(Context context) {
        // Every call makes a new H5TitleBar for the given context.
        return new H5TitleBar(context);
    }
}
