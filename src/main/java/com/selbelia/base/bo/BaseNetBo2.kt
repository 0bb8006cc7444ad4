/*
 * Response wrapper that counts as successful only when code is "200" and data is non-null.
 */
package com.selbelia.base.bo

import java.io.Serializable

open class BaseNetBo2<T> : Serializable {
    var data: T? = null
    var code: String = ""
    var message: String = ""


    fun isSuccess(): Boolean {
        return  code == "200" && data!=null
    }



}
