/*
 * Maps nine paths under /moments to activity classes named by string, all with empty scheme and
 * host arguments and the boolean false. Only /moments/address adds an interceptor, a
 * LocationPermissionInterceptor created for that registration alone.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.selbelia.hrplus.permission.LocationPermissionInterceptor;

/**
 * 微动态
 */
public class UriAnnotationInit_42070b8e5611dd58e6a7cafcc7dc05bf implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // Each target is a fully qualified class name inside a string, so moving a class out of
        // circle.ui means editing these literals, because the compiler will not flag them.
        handler.register("", "", "/moments/personal", "com.selbelia.hrplus.circle.ui.CirclePersonalHomeActivity", false);
        handler.register("", "", "/moments/comment", "com.selbelia.hrplus.circle.ui.CommentPostActivity", false);
        handler.register("", "", "/moments/group/list", "com.selbelia.hrplus.circle.ui.GroupListActivity", false);
        handler.register("", "", "/moments/detail", "com.selbelia.hrplus.circle.ui.MomentDetailActivity", false);
        handler.register("", "", "/moments/map", "com.selbelia.hrplus.circle.ui.MomentMapActivity", false);
        handler.register("", "", "/moments/post", "com.selbelia.hrplus.circle.ui.MomentPostActivity", false);
        // The interceptor follows the boolean argument, which makes this the only route in this
        // class that carries one.
        handler.register("", "", "/moments/address", "com.selbelia.hrplus.circle.ui.MomentsAddressActivity", false, new LocationPermissionInterceptor());
        handler.register("", "", "/moments/search", "com.selbelia.hrplus.circle.ui.MomentsSearchActivity", false);
        handler.register("", "", "/moments/topic", "com.selbelia.hrplus.circle.ui.TopicSquareActivity", false);
    }
}
