/*
 * Registers three regex routes for the isany and hrplus schemes, each mapped to a new handler
 * instance with the third argument set to true.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.selbelia.hrplus.router.HrPlusWebUriHandler;
import com.selbelia.hrplus.router.NoHostWebUriHandler;
import com.selbelia.hrplus.router.OutFragmentWebUriHandler;

/**
 * 打开app的各个页面
 */
public class RegexAnnotationInit_d7e2dca3af588de5dd316c8f64d9072b implements IRegexAnnotationInit {
    @Override
    public void init(RegexAnnotationHandler handler) {
        handler.register("isany://fragment/.*", new OutFragmentWebUriHandler(), true, 1);
        handler.register("isany://.*", new NoHostWebUriHandler(), true, 0);
        handler.register("hrplus://.*", new HrPlusWebUriHandler(), true, 0);
    }
}
