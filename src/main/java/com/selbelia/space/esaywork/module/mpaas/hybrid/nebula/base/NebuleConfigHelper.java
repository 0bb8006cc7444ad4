/*
 * Wires the app's customizations into the mPaaS Nebula H5 container in one pass through
 * initNebula: JS bridge and page plugins, user agent, custom view, preset offline provider,
 * status-bar and error-page providers, web chrome clients, JS API permission and scheme
 * interception. The offLineHelper field is null until initNebula runs. After that it keeps the
 * helper whose preset provider was registered, so later offline updates can go through it.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.base;

import com.alipay.mobile.nebula.provider.H5TransStatusBarColorProvider;
import com.alipay.mobile.nebula.provider.MPH5ErrorPageView;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5AndroidWebChromeClientProvider;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5ErrPageProvider;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5JSApiPermissionProviderImpl;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5StatusBarProvider;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5SysPlugin;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5ViewProviderImpl;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5WebChromeClientProvider;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.MyH5LocationPlugin;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.MyH5SchemeInterceptProvider;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.SanyH5UaProvider;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.SanyNebuleJsBridgeCenter;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.constants.SanyEvents;

public class NebuleConfigHelper {
    public  NebuleOffLineHeleper offLineHelper;
    public void initNebula(){
        // Plugins are registered first with SanyEvents.ALL_EVENTS, so every event name in that
        // array is routed to the JS bridge.
        registerPlugins(SanyEvents.ALL_EVENTS);
        MPNebula.setUa(new SanyH5UaProvider());
        MPNebula.setCustomViewProvider(new H5ViewProviderImpl());
        offLineHelper =new NebuleOffLineHeleper();
        offLineHelper.registerPresetProvider();
        H5Utils.setProvider(H5TransStatusBarColorProvider.class.getName(), new H5StatusBarProvider());
        H5Utils.setProvider(MPH5ErrorPageView.class.getName(), new H5ErrPageProvider() );

        H5WebChromeClientProvider.register();
        H5AndroidWebChromeClientProvider.register();
        H5JSApiPermissionProviderImpl.register();

        MyH5SchemeInterceptProvider.Companion.registerProvider();


    }

    /**
     * 注册JS桥接及页面插件
     */
    public final void registerPlugins(String[] methods) {
        // The bridge center is registered for the given method names at service scope, while the
        // two page plugins below are registered at page scope with their own event lists.
        MPNebula.registerH5Plugin(SanyNebuleJsBridgeCenter.class.getName(), "module_mpass", "service", methods);
        MPNebula.registerH5Plugin(H5SysPlugin.class.getName(), "module_mpass", "page", H5SysPlugin.Companion.getEventNames());
        MPNebula.registerH5Plugin(MyH5LocationPlugin.class.getName(), "module_mpass", "page", new String[]{"getLocation"});

    }
}
