/*
 * Feeds the check-in settings screen: loadConfig and saveConfig run repository calls through then
 * and copy each result into SignInSettingState's config or save field. The two auto-state setters
 * only launch repository calls and leave the state unchanged.
 */
package com.selbelia.hrplus.map.checkin.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.map.checkin.bean.SignConfigBean
import com.selbelia.hrplus.map.checkin.repository.SignInSettingRepository
import kotlinx.coroutines.launch

class SignInSettingViewModel(
    private val repository: SignInSettingRepository
) : BaseViewModel<SignInSettingState>(SignInSettingState()) {

    fun loadConfig() {
        then({ repository.fetchSignConfig() }) {
            copy(config = it)
        }
    }

    fun saveConfig(data: SignConfigBean) {
        then({ 
            // The block discards whatever awaitOrNull returns and yields the submitted data, so
            // save holds the caller's bean and not the repository's reply.
            awaitOrNull { repository.saveSignConfig(data) }
            data 
        }) {
            copy(save = it)
        }
    }

    /**
     * 切换签入自动打卡
     */
    fun setInAutoState(state: Boolean) {
        launch { 
            repository.setAutoSignIn(state)
        }
    }

    /**
     * 切换签出自动打卡
     */
    fun setOutAutoState(state: Boolean) {
        launch { 
            repository.setAutoSignOut(state)
        }
    }
}
