/*
 * Shared string constant tagging where a navigation came from, for callers to compare against.
 */
package com.selbelia.hrplus.home

object FromConst {
    /**
     * 首页待办来源
     */
    const val homeTodoSource = "home_todo"
}
