/*
 * Registers three message paths, and /message/chat and aiChat both name ChatActivity, so either
 * path opens the same screen and a change of target must touch both lines.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 消息
 */
public class UriAnnotationInit_6233999e74d40dafd85bc057060604f8 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/message/chat", "com.selbelia.hrplus.service.ui.ChatActivity", false);
        handler.register("", "", "aiChat", "com.selbelia.hrplus.service.ui.ChatActivity", false);
        handler.register("", "", "/message/msg/list", "com.selbelia.hrplus.message.ui.MessageListActivity", false);
    }
}
