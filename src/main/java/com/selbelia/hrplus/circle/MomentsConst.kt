/*
 * Groups the constants of the moments feature into nested objects: router paths, analytics event
 * names and parameter keys, argument keys, a result code and tab identifiers. All are compile-time
 * constants, so each use site inlines the value and a changed value reaches callers only when they
 * are recompiled.
 */
package com.selbelia.hrplus.circle

object MomentsConst {
    /**
     * Route strings for the router. Most start with /moments, but recommendPath and mainPath start
     * with /circle/moment, so they do not share one prefix.
     */
    object Path {
        const val detailPath = "/moments/detail"
        const val postPath = "/moments/post"
        const val addressPath = "/moments/address"
        const val searchPath = "/moments/search"
        const val mapPath = "/moments/map"
        const val topicPath = "/moments/topic"
        const val commentPath = "/moments/comment"
        const val personalPath = "/moments/personal"
        const val myGroupPath = "/moments/group/my"
        const val groupListPath = "/moments/group/list"
        const val followListPath = "/moments/follow/list"
        const val likePath = "/moments/like"
        const val birthPath = "/moments/birth"
        const val recommendPath = "/circle/moment/recommend"
        const val mainPath = "/circle/moment/main"
    }

    /**
     * momentsClick and momentsExposure are event names. The click_ and exposure_ constants below
     * are values put under clickNameKey or exposureNameKey in the parameter map, as BannerAdapter
     * does with suggestBanner.
     */
    object Event {
        // 点击事件名
        const val momentsClick = "moments_click"

        // 曝光事件名
        const val momentsExposure = "moments_exposure"

        const val clickNameKey = "click_name"
        const val exposureNameKey = "exposure_name"

        /**
         * A parameter key, not an event name, unlike most of its neighbours.
         */
        const val stayTimeKey = "stay_time"

        // 首页tab曝光
        const val exposureTeamchatHome = "exposure_teamchat_home"

        // 群聊tab曝光
        const val exposureTeamchatGroup = "exposure_teamchat_group"

        // tab页点击埋点
        const val clickTeamchatTab = "click_teamchat_tab"

        // 点击审批流
        const val clickHeadApprove = "click_head_approve"

        // 点击群聊
        const val clickHeadGroup = "click_head_group"

        // 点击生日
        const val clickHeadBirthday = "click_head_birthday"

        // 点击关注
        const val clickHeadAttention = "click_head_attention"

        // 点击话题
        const val clickHeadTopic = "click_head_topic"

        const val clickDeliver = "click_deliver"

        // 搜索动态
        const val clickSearch = "click_search"

        // 信箱
        const val clickInbox = "click_inbox"

        // 播放MV
        const val clickPlayMv = "click_play_mv"

        // 关注
        const val clickFollow = "click_follow"

        // 取消关注
        const val clickCancelFollow = "click_cancel_follow"

        // banner点击
        const val suggestBanner = "suggest_banner"

        // 点赞
        const val clickLike = "click_like"

        // 评论
        const val clickComment = "click_comment"

        // 转发
        const val clickForward = "click_forward"
    }

    /**
     * Keys for values passed between screens. The sender and the receiver must use the same
     * constant, or the value reads as missing.
     */
    object Argument {
        const val userId = "user_id"
        const val comment = "comment"
        const val repost = "repost"
        const val like = "like"

        const val showData = "show_data"
        const val list = "list"

        const val selectOne = "select_one"
    }

    object ResultCode {
        /**
         * Only one result code is defined, so a caller matching results must compare against this
         * same number.
         */
        const val code = 3
    }

    /**
     * Each tab identifier is distinct, so a single string is enough to choose which list a screen
     * shows.
     */
    object Provider {
        const val mainTab = "main"
        const val searchTab = "search"
        const val personalTab = "personal"
        const val topicTab = "topic"
        const val groupTab = "group"
        const val followTab = "follow"
        const val newTab = "new"
        const val groupDetailTab = "group_detail"
    }
}
