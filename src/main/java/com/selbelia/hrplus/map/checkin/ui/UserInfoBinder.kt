/*
 * Stores the loaded user info on the fragment and loads its picUrl into the head image view
 * through loadImageOrDefault.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.image.loadImageOrDefault

internal class UserInfoBinder(private val fragment: CheckInFragment) : Function1<UserInfo, Unit> {
    override fun invoke(userInfo: UserInfo) {
        fragment.userInfo = userInfo
        fragment.getBinding()?.ivHead?.loadImageOrDefault(userInfo.picUrl)
    }
}
