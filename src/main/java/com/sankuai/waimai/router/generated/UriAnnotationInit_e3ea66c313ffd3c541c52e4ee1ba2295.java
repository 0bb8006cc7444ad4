/*
 * Maps /common/container to ContainerActivity in the common.base package, the single route this
 * init class adds when the router calls init.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 公共容器
 */
public class UriAnnotationInit_e3ea66c313ffd3c541c52e4ee1ba2295 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/common/container", "com.selbelia.hrplus.common.base.ContainerActivity", false);
    }
}
