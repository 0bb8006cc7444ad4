/*
 * Maps /user/login and its short alias login to the same LoginActivity, so both lines must change
 * together if the login screen class moves.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_ca9d417cfab942582d1e08e42c687732 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/user/login", "com.selbelia.hrplus.login.ui.LoginActivity", false);
        handler.register("", "", "login", "com.selbelia.hrplus.login.ui.LoginActivity", false);
    }
}
