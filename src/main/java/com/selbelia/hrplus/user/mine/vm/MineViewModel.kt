/*
 * Exposes the user's account actions as state updates: each method runs one suspending call, on
 * LoginService or the repository, and copies its result into its own MineState field.
 */
package com.selbelia.hrplus.user.mine.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.user.mine.repository.MineRepository

class MineViewModel(
    private val repository: MineRepository
) : BaseViewModel<MineState>(MineState()) {


    fun loadUserInfo() {
        suspend { LoginService.getUserInfo() }.then { copy(getUserInfo = it) }
    }

    fun loginOut() {
        suspend { repository.logout() }.then { copy(loginOut = it) }
    }

    fun sendCaptcha(key: String, phone: String) {
        // The captcha field is filled from repository.updatePhone, while confirmPhoneUpdate is
        // reached through updatePhone below.
        suspend { repository.updatePhone(key, phone) }.then { copy(captcha = it) }
    }

    fun updatePhone(key: String, phone: String, code: String) {
        suspend { repository.confirmPhoneUpdate(key, phone, code) }.then { copy(updatePhone = it) }
    }

    fun verifyUserPassword(password: String) {
        suspend { repository.verifyPassword(password) }.then { copy(userVerification = it) }
    }
}
