/*
 * Registers IJsService handlers, H5 system event handlers and a WxService implementation with the
 * service loader in a single init() call. Seventeen IJsService entries are keyed by short action
 * strings, three H5SysPlugin.EventHandler entries by their own qualified class names, and
 * WxService by "default". Every entry passes true as its flag. Lookups see these entries only
 * after init() has run.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.selbelia.hrplus.domain.service.WxService;
import com.selbelia.hrplus.jsapi.serviceimpl.AuthCodeServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.ChooseImageServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.CloseWebViewServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.HLYServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.JsScanServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.OpenExternalWebServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.PageServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.SaveImageServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.SelectFileServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.SendResultServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.StatisticsServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.TitleServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.TokenServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.UploadFilesServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.UploadImagesServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.WxMiniServiceImpl;
import com.selbelia.hrplus.jsapi.serviceimpl.WxServiceImpl;
import com.selbelia.hrplus.jsapi.sys.ErudaService;
import com.selbelia.hrplus.jsapi.sys.PageReloadHandleService;
import com.selbelia.hrplus.jsapi.sys.TitleHandleService;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.H5SysPlugin;
import com.selbelia.space.esaywork.module.mpaas.service.IJsService;

public class ServiceInit_7319e4d1b77eec56a15920ccdd8a042f {

    public static void init() {
        // Under IJsService each key string appears once, but one implementation class may appear
        // under several keys.
        ServiceLoader.put(IJsService.class, "sy_easywork_chooseImage", ChooseImageServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "event_easywork_log", StatisticsServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_openExternalWebview", OpenExternalWebServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_miniprogram", WxMiniServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_closeWebview", CloseWebViewServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_scan", JsScanServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_send_result", SendResultServiceImpl.class, true);
        // TokenServiceImpl is also registered under "sy_easywork_invalid_token" further down, so
        // both keys lead to the same implementation class.
        ServiceLoader.put(IJsService.class, "event_easywork_token", TokenServiceImpl.class, true);
        // This is the only upper-case key in the list, and it lacks the sy_easywork_ and
        // event_easywork_ prefixes used by the rest.
        ServiceLoader.put(IJsService.class, "SY_ISV_HLY", HLYServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_setTitleBarVisibility", TitleServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_uploadFiles", UploadFilesServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_page", PageServiceImpl.class, true);
        // This is the second key for TokenServiceImpl; renaming either string changes only the
        // lookup for that key.
        ServiceLoader.put(IJsService.class, "sy_easywork_invalid_token", TokenServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_selectFiles", SelectFileServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "event_easywork_code", AuthCodeServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_saveAlbum", SaveImageServiceImpl.class, true);
        ServiceLoader.put(IJsService.class, "sy_easywork_uploadImages", UploadImagesServiceImpl.class, true);
        // Event handlers are keyed by their own qualified class names rather than by short action
        // strings.
        ServiceLoader.put(H5SysPlugin.EventHandler.class, "com.selbelia.hrplus.jsapi.sys.TitleHandleService", TitleHandleService.class, true);
        ServiceLoader.put(H5SysPlugin.EventHandler.class, "com.selbelia.hrplus.jsapi.sys.ErudaService", ErudaService.class, true);
        ServiceLoader.put(H5SysPlugin.EventHandler.class, "com.selbelia.hrplus.jsapi.sys.PageReloadHandleService", PageReloadHandleService.class, true);
        // WxService gets a single "default" entry, like the single-implementation services in the
        // other registration files.
        ServiceLoader.put(WxService.class, "default", WxServiceImpl.class, true);
    }
}
