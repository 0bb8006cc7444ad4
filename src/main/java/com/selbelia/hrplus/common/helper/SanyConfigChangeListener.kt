/*
 * Registers interest in the single key "isany_watermark"; whenever the config service reports a
 * change for it, the raw value, which may be null, is handed to the watermark helper singleton to
 * parse.
 */
package com.selbelia.hrplus.common.helper

import com.alipay.mobile.base.config.ConfigService
import com.selbelia.hrplus.watermark.WaterMarkHelper

class SanyConfigChangeListener : ConfigService.ConfigChangeListener {

    override fun getKeys(): List<String> = listOf("isany_watermark")

    override fun onConfigChange(key: String?, value: String?) {
        if (key == null) return
        when (key) {
            "isany_watermark" -> {
                WaterMarkHelper.getInstance().parseConfig(value)
            }
        }
    }
}
