/*
 * Records an H5 page log event for statistics. handleEvent takes the "page" and "log" parameters
 * and looks up the PageInfo stored under "page_info" in the hosting activity's intent. It reports
 * biz_id, biz_name, page and log as event "h5_page_log" through StatisticUtil and also writes them
 * to SLog.
 */
package com.selbelia.hrplus.jsapi.serviceimpl

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.nebula.util.H5Utils
import com.sankuai.waimai.router.annotation.RouterService
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.space.esaywork.module.mpaas.service.IJsService

/**
 * 统计jsapi
 */
@RouterService(
    interfaces = [IJsService::class],
    key = ["event_easywork_log"],
    singleton = true
)
class StatisticsServiceImpl : IJsService {

  companion object {
    const val PAGE = "page"

    const val LOG = "log"
    val TAG = StatisticsServiceImpl::class.java.simpleName
  }

  override fun interceptEvent(event: H5Event, context: H5BridgeContext): Boolean {
    return false
  }

  override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
    val page = H5Utils.getString(event.param, PAGE, "")
    // An empty or missing page ends the call with true but sends no bridge result; a missing
    // page_info below does the same.
    if (page.isEmpty()) {
      return true;
    }
    val log = H5Utils.getString(event.param, LOG, "")
    val activity = context.activity;
    val pageInfo = activity?.intent?.getParcelableExtra<PageInfo>("page_info")
    if (pageInfo == null) {
      return true
    }
    // For page "home" and no log parameter, the event carries biz_id and biz_name from PageInfo,
    // page=home and an empty log.
    val params = hashMapOf(
        "biz_id" to pageInfo.id,
        "biz_name" to pageInfo.name,
        "page" to page,
        "log" to log
    )
    StatisticUtil.reportEventWithParams("h5_page_log", params)
    SLog.i(TAG, params)
    val msg = JSONObject()
    msg.put("ret", true.toString())
    msg.put("data", "ok")
    context.sendBridgeResult(msg)
    return true
  }
}
