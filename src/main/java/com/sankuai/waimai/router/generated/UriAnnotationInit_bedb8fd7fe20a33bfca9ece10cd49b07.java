package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_bedb8fd7fe20a33bfca9ece10cd49b07 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // The activity is named only by a string, so a rename or move needs this line changed by
        // hand.
        handler.register("", "", "/message/msg/list", "com.selbelia.hrplus.message.ui.MessageListActivity", false);
    }
}
