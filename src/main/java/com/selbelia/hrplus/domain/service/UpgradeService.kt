/*
 * Triggers a version check and fetches update details through the UpgradeService implementation
 * that WMRouter registers under "default", skipping the call when none exists.
 */
package com.selbelia.hrplus.domain.service

import com.sankuai.waimai.router.Router
import com.selbelia.hrplus.domain.service.bean.UpdateInfo

interface UpgradeService {

    /**
     * 检查新版本
     * @param userClick 是否手动操作
     */
    fun checkNewVersion(userClick: Boolean = false)

    /**
     * 获取更新信息
     */
    fun obtainUpdateInfo(block: (UpdateInfo?) -> Unit)

    companion object : UpgradeService {

        // An override cannot redeclare a default, but it inherits userClick = false from the
        // interface, so UpgradeService.checkNewVersion() passes false.
        override fun checkNewVersion(userClick: Boolean) {
            Router.getService<UpgradeService, UpgradeService>(
                UpgradeService::class.java, "default"
            )?.checkNewVersion(userClick)
        }

        override fun obtainUpdateInfo(block: (UpdateInfo?) -> Unit) {
            Router.getService<UpgradeService, UpgradeService>(
                UpgradeService::class.java, "default"
            )?.obtainUpdateInfo(block)
        }

    }

}
