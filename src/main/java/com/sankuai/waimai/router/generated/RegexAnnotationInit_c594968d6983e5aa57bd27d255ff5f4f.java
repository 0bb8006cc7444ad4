package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.selbelia.hrplus.jsapi.AliPayProgramHandler;
import com.selbelia.hrplus.jsapi.WxMiniProgramHandler;

/**
 * 打开第三方小程序
 */
public class RegexAnnotationInit_c594968d6983e5aa57bd27d255ff5f4f implements IRegexAnnotationInit {
    @Override
    public void init(RegexAnnotationHandler handler) {
        // Each mini-program host has its own pattern and handler. They share priority 1 because
        // their prefixes never overlap.
        handler.register("miniprogram://alipay/.*", new AliPayProgramHandler(), false, 1);
        handler.register("miniprogram://wx/.*", new WxMiniProgramHandler(), false, 1);
    }
}
