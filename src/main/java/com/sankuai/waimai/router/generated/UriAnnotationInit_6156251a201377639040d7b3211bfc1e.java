/*
 * Maps two /domain paths to activities in the cloudshield package, named by string, so the
 * compiler does not check that those target classes exist.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * domain
 */
public class UriAnnotationInit_6156251a201377639040d7b3211bfc1e implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/domain/list", "com.selbelia.cloudshield.activity.DomainListActivity", false);
        handler.register("", "", "/domain/forgot", "com.selbelia.cloudshield.activity.ForgotPwdActivity", false);
    }
}
