/*
 * Generic response wrapper. isSuccess shows the token popup and fails on the no-token code;
 * otherwise it needs SUCCESS plus non-null data.
 */
package com.selbelia.base.bo

import com.selbelia.base.const_.COMMON_0012_CODE
import com.selbelia.base.const_.SUCCESS_CODE
import com.selbelia.base.utils.DialogUtil
import java.io.Serializable

open class BaseNetBo<T> : Serializable {
    var data: T? = null
    var code: String = ""
    var message: String = ""

    /*通用异常处理*/
    fun isSuccess(): Boolean {
        return if (code == COMMON_0012_CODE) {
            DialogUtil.showTokenPopup(message)//展示token弹窗
            false
        } else code == SUCCESS_CODE && data!=null
    }
}
