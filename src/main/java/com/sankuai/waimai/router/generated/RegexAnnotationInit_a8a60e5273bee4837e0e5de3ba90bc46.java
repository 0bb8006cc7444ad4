/*
 * Routes every URI matching http(s)?://.*, so both http and https links, to a new WebUriHandler
 * instance when the regex handler calls init.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.selbelia.hrplus.web.WebUriHandler;

public class RegexAnnotationInit_a8a60e5273bee4837e0e5de3ba90bc46 implements IRegexAnnotationInit {
    @Override
    public void init(RegexAnnotationHandler handler) {
        handler.register("http(s)?://.*", new WebUriHandler(), false, 1);
    }
}
