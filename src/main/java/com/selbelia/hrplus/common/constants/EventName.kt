/*
 * String names of app events: bottom-navigation index, resume of the main, message and moments
 * tabs, badge counts for messages, to-dos and moments, read-all on the message page, common-app
 * updates and face capture. All values use snake_case except the face photo one.
 */
package com.selbelia.hrplus.common.constants

object EventName {

    // 底部导航栏所选Index事件
    const val mainSelectIndexEvent = "main_select_index"

    // 主Tab resume
    const val mainTabResumeEvent = "main_tab_resume"
    // 消息Tab resume
    const val msgTabResumeEvent = "msg_tab_resume"
    // 朋友圈Tab resume
    const val momentsTabResumeEvent = "moments_tab_resume"

    // 消息角标数量
    const val mainMsgCountEvent = "main_msg_count"

    // 代办数量/角标
    const val mainTodoCountEvent = "main_todo_count"

    // 朋友圈未读数量
    const val mainMomentsCountEvent = "main_moments_count"

    // 消息页全部已读
    const val msgReadAllEvent = "msg_read_all"

    // 更新常用应用
    const val eventUpdateCommonApp = "event_update_commonapp"

    // 人脸拍摄
    const val facePhotoEvent = "facePhoto"

}
