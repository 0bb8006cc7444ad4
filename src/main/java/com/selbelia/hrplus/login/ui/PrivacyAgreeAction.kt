/*
 * Handles acceptance in the privacy dialog: it broadcasts consent, initializes the SDKs, informs
 * mPaaS, saves the choice and closes the dialog.
 */
package com.selbelia.hrplus.login.ui

import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.login.ui.dialog.PrivacyDialog
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.space.easywork.module.common.utils.MMKVUtils

/**
 * 隐私按钮点击同意事件
 */
internal object PrivacyAgreeAction : (PrivacyDialog) -> Unit {
    /**
     * The agreement flag is saved only after the earlier calls return, so if one of them throws,
     * the flag stays unset and the dialog stays open.
     */
    override fun invoke(privacyDialog: PrivacyDialog) {
        // 通知已同意隐私政策
        QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(Utils.getApp())
        // 开始初始化SDK
        InitUtil.initSdk()

        // 通知mPaaS已同意隐私政策
        MPaasService.agreePrivacy()

        // 存储一下状态
        MMKVUtils.setAgreePrivacy(true)
        // 关闭弹窗
        privacyDialog.dismiss()
    }

}
