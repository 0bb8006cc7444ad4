/*
 * Maps eleven home-area paths to activities by class-name string. Four of the seven activities
 * have two entries, a /home/... path plus a short alias such as search or home, both naming the
 * same class.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 首页及相关页面
 */
public class UriAnnotationInit_bf9bd7e693c21244ddb51b0058b87e57 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // search and /home/search share SearchActivity, while search1 and /home/search1 share
        // SearchActivity1, so editing one target means editing its alias beside it.
        handler.register("", "", "/home/search", "com.selbelia.hrplus.home.search.ui.SearchActivity", false);
        handler.register("", "", "search", "com.selbelia.hrplus.home.search.ui.SearchActivity", false);
        handler.register("", "", "/home/search1", "com.selbelia.hrplus.home.search.ui.SearchActivity1", false);
        handler.register("", "", "search1", "com.selbelia.hrplus.home.search.ui.SearchActivity1", false);
        handler.register("", "", "/home/apps", "com.selbelia.hrplus.home.home.ui.AppsActivity", false);
        handler.register("", "", "/home/float_apps", "com.selbelia.hrplus.home.home.ui.FloatAppActivity", false);
        handler.register("", "", "/home/main", "com.selbelia.hrplus.home.home.ui.MainActivity", false);
        handler.register("", "", "home", "com.selbelia.hrplus.home.home.ui.MainActivity", false);
        // /mpaas/scanResult uses the mpaas prefix yet points at ScanResultActivity in the home
        // package.
        handler.register("", "", "/mpaas/scanResult", "com.selbelia.hrplus.home.home.ui.ScanResultActivity", false);
        handler.register("", "", "/home/todo_list", "com.selbelia.hrplus.home.todo.ui.TodoActivity", false);
        handler.register("", "", "todo_list", "com.selbelia.hrplus.home.todo.ui.TodoActivity", false);
    }
}
