/*
 * Holds the Async results of the face query and the face upload, both starting Uninitialized.
 */
package com.selbelia.hrplus.user.mine.vm

import com.selbelia.base.bo.BaseNetBo
import com.selbelia.hrplus.common.base.Async

data class FaceState(
    val getFacePhoto: Async<BaseNetBo<Any?>?> = Async.Uninitialized,
    val uploadFacePhoto: Async<BaseNetBo<Any?>?> = Async.Uninitialized,
)
