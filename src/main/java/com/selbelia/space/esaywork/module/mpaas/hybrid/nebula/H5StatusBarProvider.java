/*
 * Supplies the colour of the transparent status bar; getColor returns 0 on every call.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula;

import com.alipay.mobile.nebula.provider.H5TransStatusBarColorProvider;

/**
 * Nebula : 设置透明状态栏的颜色
 */
public class H5StatusBarProvider implements H5TransStatusBarColorProvider {
    @Override
    public int getColor() {
        return 0;
    }
}
