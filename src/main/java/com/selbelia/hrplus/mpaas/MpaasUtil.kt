/*
 * Wraps Nebula's history item and back-forward list in android.webkit WebHistoryItem and
 * WebBackForwardList subclasses, so code written for platform WebView types can read Nebula
 * history. Each wrapper keeps the Nebula object and forwards every getter to it on each call
 * rather than copying values, and the list wrapper wraps items through mapWebHistoryItem. Null
 * input gives null.
 */
package com.selbelia.hrplus.mpaas

import android.graphics.Bitmap
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import com.alipay.mobile.nebula.webview.APWebBackForwardList
import com.alipay.mobile.nebula.webview.APWebHistoryItem

object MpaasUtil {
    fun mapWebHistoryItem(ap: APWebHistoryItem?): WebHistoryItem? {
        if (ap == null) {
            return null
        }
        return object : WebHistoryItem() {
            // Hidden, deprecated platform member that android-all declares abstract; Nebula items have no id.
            override fun getId(): Int = -1

            override fun getFavicon(): Bitmap? {
                return ap.getFavicon()
            }

            override fun getOriginalUrl(): String {
                return ap.getOriginalUrl()
            }

            override fun getTitle(): String {
                return ap.getTitle()
            }

            override fun getUrl(): String {
                return ap.getUrl()
            }

            public override fun clone(): WebHistoryItem {
                return this
            }
        }
    }

    fun mapBackForwardList(ap: APWebBackForwardList?): WebBackForwardList? {
        if (ap == null) {
            return null
        }
        return object : WebBackForwardList() {
            override fun getCurrentIndex(): Int {
                return ap.getCurrentIndex()
            }

            override fun getCurrentItem(): WebHistoryItem? {
                // Each call builds a new wrapper, so repeated calls for the same item return
                // distinct instances; a null item gives null.
                return mapWebHistoryItem(ap.getCurrentItem())
            }

            override fun getItemAtIndex(index: Int): WebHistoryItem? {
                // The index goes through unchanged, so out-of-range handling is whatever
                // ap.getItemAtIndex does.
                return mapWebHistoryItem(ap.getItemAtIndex(index))
            }

            override fun getSize(): Int {
                return ap.getSize()
            }

            public override fun clone(): WebBackForwardList {
                return this
            }
        }
    }
}
