/*
 * Lets an Activity or its root fragment supply page info for statistics reporting.
 */
package com.selbelia.hrplus.statistic

import com.selbelia.hrplus.statistic.bean.PageInfo

/**
 * 页面信息提供者, 实现该接口可以提供页面信息
 */
interface IPageInfoProvider {
    fun getPageInfo(): PageInfo?
}
