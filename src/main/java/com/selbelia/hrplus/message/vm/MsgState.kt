/*
 * Holds the async result of three message actions: read and delete flags paired with their bean,
 * plus the to-do URL.
 */
package com.selbelia.hrplus.message.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.message.bean.AccountMsgBean

data class MsgState(
    val readed: Async<Pair<Boolean,AccountMsgBean?>> = Async.Uninitialized,
    val delete: Async<Pair<Boolean,AccountMsgBean?>> = Async.Uninitialized,
    val todoUrl: Async<String> = Async.Uninitialized
){

}
