/*
 * Loads the overseas home data into ComposeHomeState.home, taking the repository from Koin on
 * first use instead of through the constructor.
 */
package com.selbelia.hrplus.home.home.vm

import com.selbelia.hrplus.common.base.ComposeViewModel
import com.selbelia.hrplus.home.home.repository.AppsRepository
import org.koin.core.context.GlobalContext

class ComposeHomeVM : ComposeViewModel<ComposeHomeState>(ComposeHomeState()) {

    // Resolved lazily from the global Koin container
    val repository: AppsRepository by lazy {
        GlobalContext.get().get<AppsRepository>()
    }

    /**
     * Declared suspend, so callers must invoke it from a coroutine.
     */
    suspend fun getMyApps() {
        suspend { repository.fetchOverseasHome() }.then { copy(home = it) }
    }
}
