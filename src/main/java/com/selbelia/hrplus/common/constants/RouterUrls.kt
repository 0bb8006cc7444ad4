package com.selbelia.hrplus.common.constants

/**
 * Top-level paths sit directly on this object. Message nests one level deeper, as
 * RouterUrls.Message.chatPath.
 */
object RouterUrls {

    // 一级 path
    internal object Message { // 消息
        /**
         * Message is internal, so this path is only reachable from this module.
         */
        const val chatPath = "/message/chat" // 实时消息会话
    }

    // 一级 path
    const val userOrdersPath = "/user/orders"
    const val userPhonePath = "/user/phone" // 我的手机
    const val scanResultPath = "/mpaas/scanResult" // 扫码结果页面
    const val userAboutPath = "/user/about" // 关于页面
    const val incomingIndexPath = "/incoming/index"
    const val domainListPath = "/domain/list"//域名列表
    const val contactSearchPath = "/contact/search"//联系人列表搜索页面
    const val contactLevelPath = "/contact/level" //职务列表页面
    const val contactInfoPath = "/contact/info"//联系人详情页面

    const val settingsHomePath = "/settings/home" // 设置页面
    const val homeAppsPath = "/home/apps" // 应用管理页面
    const val homeFloatAppsPath = "/home/float_apps" // 常用应用
    const val facePhotoPath = "/face/photo" // 面貌采集
}
