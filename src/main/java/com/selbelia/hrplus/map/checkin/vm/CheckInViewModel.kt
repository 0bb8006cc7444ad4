/*
 * Each load pairs a repository call with a reducer through then, and the reducer copies the result
 * into CheckInState. Sign-in also sets the inAutoSign and isAutoSign flags directly on the state.
 * resetSignState returns signInResult to Uninitialized so the screen can react to the next
 * sign-in.
 */
package com.selbelia.hrplus.map.checkin.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.map.checkin.bean.AttachmentReq
import com.selbelia.hrplus.map.checkin.bean.SignInReq
import com.selbelia.hrplus.map.checkin.repository.CheckInRepository
import com.selbelia.hrplus.upload.UploadHelper
import java.io.File

/**
 * 打卡：今日打卡信息与考勤地点、用户、公司 Wi-Fi、签到提交与外勤照片上传
 */
class CheckInViewModel(private val repository: CheckInRepository) :
    BaseViewModel<CheckInState>(CheckInState()) {

    fun loadCheckInInfo() = then({ repository.fetchCheckInInfo() }) { copy(addressList = it) }

    fun loadUserInfo() = then({ repository.fetchUserInfo() }) { copy(userInfo = it) }

    fun loadWifiList() = then({ repository.fetchSignWifiList() }) { copy(wifiList = it) }

    /**
     * While a request is in flight the state is not idle (inAutoSign), so a second trigger sends
     * nothing; after a stored check-in isAutoSign stays set. The timestamp header is the moment of
     * the check-in.
     */
    fun submitSignIn(req: SignInReq) {
        // Set before the request starts. The finally block clears it whether signIn returns or
        // throws, and isAutoSign is set only after a successful return.
        state.inAutoSign = true
        then({
            try {
                // The timestamp is taken when the request runs, as milliseconds written as a
                // decimal string.
                repository.signIn(req, System.currentTimeMillis().toString()).also { state.isAutoSign = true }
            } finally {
                state.inAutoSign = false
            }
        }) { copy(signInResult = it) }
    }

    fun resetSignState() = setState { copy(signInResult = Async.Uninitialized) }

    /** Uploads each photo to the file server; its URL and file name become one attachment. */
    fun uploadImages(paths: List<String>) = then({
        // Uploads run one at a time in list order. If any upload throws, the mapping stops and no
        // partial list is produced.
        paths.map { AttachmentReq(fileUrl = UploadHelper.uploadFile(it), fullName = File(it).name) }
    }) { copy(uploadResult = it) }
}
