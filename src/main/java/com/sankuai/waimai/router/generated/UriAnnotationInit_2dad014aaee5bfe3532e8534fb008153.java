/*
 * Registers three paths with empty scheme and host arguments: web goes to a handler object, while
 * webCustom and /web/ori go to activities named by string.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.selbelia.hrplus.web.OutWebUriHandler;

public class UriAnnotationInit_2dad014aaee5bfe3532e8534fb008153 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "web", new OutWebUriHandler(), true);
        // Targets written as class-name strings are not checked by the compiler, so moving
        // WebActivity needs this literal updated by hand.
        handler.register("", "", "webCustom", "com.selbelia.hrplus.web.ui.WebActivity", false);
        handler.register("", "", "/web/ori", "com.selbelia.hrplus.web.ui.WebNoTrackActivity", false);
    }
}
