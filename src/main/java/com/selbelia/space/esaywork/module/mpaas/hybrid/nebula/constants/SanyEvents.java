/*
 * Holds the string names of the JS events the H5 container handles, and ALL_EVENTS gathers them
 * into one array. NebuleConfigHelper.registerPlugins registers the bridge for exactly the names in
 * ALL_EVENTS. JsServiceManager.getService returns a routed service only for a name found in it.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.constants;

public class SanyEvents {
    /**
     * The event_ and sy_easywork_ prefixes are part of the names pages send, so renaming a value
     * here changes what the bridge accepts.
     */
    public static final String HOMEPAGE = "event_easywork_homepage";
    public static final String USER_INFO = "event_easywork_userinfo";
    public static final String TOKEN = "event_easywork_token";
    public static final String CODE = "event_easywork_code";

    public static final String ADDRESS = "event_address";
    public static final String BAIDU = "event_baidu";
    public static final String WECHAT = "event_wechat";
    public static final String SCAN = "sy_easywork_scan";
    public static final String MINI_PROGRAM = "sy_easywork_miniprogram";
    public static final String PAY = "sy_easywork_pay";

    public static final String CHOOSE_IMAGE = "sy_easywork_chooseImage";
    public static final String UPLOAD_IMAGES = "sy_easywork_uploadImages";            //上传图片
    public static final String SAVE_ALBUM = "sy_easywork_saveAlbum";                    //保存图片到相册
    public static final String CLOSE_WEBVIEW = "sy_easywork_closeWebview";          //关闭WebView
    public static final String OPEN_EXTERNAL_WEBVIEW = "sy_easywork_openExternalWebview";              //外部链接打开

    public static final String SELECT_FILES = "sy_easywork_selectFiles";
    public static final String UPLOAD_FILES = "sy_easywork_uploadFiles";
    public static final String SET_TITLE_BAR_VISIBILITY = "sy_easywork_setTitleBarVisibility";
    public static final String LOG = "event_easywork_log";
    public static final String PAGE = "sy_easywork_page";
    public static final String INVALID_TOKEN = "sy_easywork_invalid_token";


    public static final String ISV_HLY = "SY_ISV_HLY";
    public static final String SEND_RESULT = "sy_easywork_send_result";


    /**
     * Every constant above appears in this array. A new event constant must be added here as well,
     * or the bridge is not registered for it and JsServiceManager returns null for its name.
     */
    public static final String[] ALL_EVENTS = {
            USER_INFO, TOKEN,HOMEPAGE, CODE, ADDRESS,
            BAIDU, WECHAT, SCAN, CHOOSE_IMAGE,
            MINI_PROGRAM, PAY, CLOSE_WEBVIEW,
            OPEN_EXTERNAL_WEBVIEW, CHOOSE_IMAGE,
            SELECT_FILES, UPLOAD_FILES, ISV_HLY,SET_TITLE_BAR_VISIBILITY,
            UPLOAD_IMAGES, INVALID_TOKEN,SAVE_ALBUM,
            SEND_RESULT, LOG,PAGE
    };

}
