/*
 * Exposes three actions, each running one repository call and storing its Async result into the
 * matching AppsState field with copy, leaving the other fields untouched.
 */
package com.selbelia.hrplus.home.home.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.home.home.bean.SaveAppsReq
import com.selbelia.hrplus.home.home.repository.AppsRepository

class AppsViewModel(private val repository: AppsRepository) : BaseViewModel<AppsState>(AppsState()) {

    fun getAllApps() {
        suspend { repository.fetchAllApps() }.then { copy(allApps = it) }
    }

    fun getCommonApps() {
        suspend { repository.fetchCommApps() }.then { copy(commonApps = it) }
    }

    /**
     * Only saveApps changes here, and commonApps keeps its previous value until getCommonApps runs
     * again.
     */
    fun saveCommonApps(body: SaveAppsReq) {
        suspend { repository.saveApps(body) }.then { copy(saveApps = it) }
    }
}
