/*
 * Maps five paths to activities by class-name string, and /manager/order points into the
 * manager.ui package rather than contact.ui.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 通讯录相关页面
 */
public class UriAnnotationInit_a85a07c0f24be16d2e6793186e88f446 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/contact/level", "com.selbelia.hrplus.contact.ui.ContactLevelActivity", false);
        handler.register("", "", "/contact/info", "com.selbelia.hrplus.contact.ui.ContactMemberActivity", false);
        handler.register("", "", "/contact/search", "com.selbelia.hrplus.contact.ui.ContactSearchActivity", false);
        // /incoming/index opens IncomingTelActivity, which sits in contact.ui even though its path
        // has no contact prefix.
        handler.register("", "", "/incoming/index", "com.selbelia.hrplus.contact.ui.IncomingTelActivity", false);
        handler.register("", "", "/manager/order", "com.selbelia.hrplus.manager.ui.ManagerOrderActivity", false);
    }
}
