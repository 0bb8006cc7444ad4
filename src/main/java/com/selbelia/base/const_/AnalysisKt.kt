/*
 * Logs an open-scan event to MPLogger under the scan-login business tag, with the origin taken
 * from AttrSource; two wrappers fix the origin.
 */
@file:JvmName("AnalysisKt")

package com.selbelia.base.const_

import com.mpaas.mas.adapter.api.MPLogger

const val BIZ_SCAN_LOGIN="biz_cs_scan_login"

const val EVENT_OPEN_SCAN = "event_open_scan"
const val ATTR_OPEN_SCAN_SOURCE = "attr_open_scan_source"

fun reportOpenScan(src: AttrSource) {
    MPLogger.event(
        EVENT_OPEN_SCAN,
        BIZ_SCAN_LOGIN,
        mapOf(ATTR_OPEN_SCAN_SOURCE to src.source)
    )
}

fun reportOpenScanFromHome() = reportOpenScan(AttrSource.HOME)
fun reportOpenScanFromShortcut() = reportOpenScan(AttrSource.SHORTCUT)
