/*
 * Keeps one watermark config per process, loaded lazily, and derives display values from it.
 * getMark fetches the JSON stored under configKey from MPaasService the first time it is needed
 * and parses it with Gson. Every other getter reads through getMark, so any of them can trigger
 * that load.
 */
package com.selbelia.hrplus.watermark

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.utils.ext.parseColorOrNull
import com.selbelia.hrplus.watermark.bean.WaterMark
import java.util.Date

/**
 * Water mark helper
 */
class WaterMarkHelper private constructor() {

    private var mark: WaterMark? = null

    private object WaterMarkHelperHolder {
        val instance = WaterMarkHelper()
    }

    fun isEnabled(): Boolean {
        val mark = getMark() ?: return false
        // Only the value 1 turns the watermark on; null or any other number leaves it off.
        return mark.watermark == 1
    }

    fun getMark(): WaterMark? {
        // While mark stays null after an absent or empty config or a parse failure, each call
        // fetches and parses again.
        if (this.mark == null) {
            parseConfig(MPaasService.getConfig(configKey))
        }
        return this.mark
    }

    fun buildWaterMarkText(): String? {
        val text = getMark()?.text ?: return null
        val userInfo = LoginService.getUserInfoSync() ?: return null
        // Placeholders are replaced literally, a missing user field becomes empty text, and $time
        // becomes today's date as yyyy-MM-dd.
        return text.replace("\$userId", userInfo.userId ?: "")
            .replace("\$userName", userInfo.username ?: "")
            .replace("\$phoneNumber", userInfo.mobile ?: "")
            .replace("\$time", TimeUtils.date2String(Date(), "yyyy-MM-dd"))
    }

    fun getTextColor(): Int? {
        val mark = getMark() ?: return null
        return mark.text_color?.parseColorOrNull()
    }

    fun getTextSize(): Float? {
        return getMark()?.text_size
    }

    fun parseConfig(waterMarkJson: String?) {
        if (waterMarkJson == null || waterMarkJson.isEmpty())
            return
        try {
            // If Gson throws, the stack trace is printed and mark keeps its previous value.
            this.mark = GsonUtils.fromJson(waterMarkJson, WaterMark::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val configKey = "isany_watermark"
        fun getInstance(): WaterMarkHelper {
            return WaterMarkHelperHolder.instance
        }
    }
}
