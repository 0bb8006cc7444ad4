/*
 * Converts a ClientUpgradeRes into the app's UpdateInfo, copying the newest version, upgrade
 * version, download URL and file size, and returns null for a null response.
 */
package com.selbelia.hrplus.upgrade.helper

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes
import com.selbelia.hrplus.domain.service.bean.UpdateInfo

class UpdateInfoConvert {
    companion object {
        fun toUpdateInfo(res: ClientUpgradeRes?): UpdateInfo? {
            if (res == null) return null
            return UpdateInfo(res.newestVersion, res.upgradeVersion, res.downloadURL, res.fileSize)
        }
    }
}
