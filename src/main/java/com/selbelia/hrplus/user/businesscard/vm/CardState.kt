/*
 * Holds the async status of the latest add-card and delete-card requests, both starting
 * uninitialized.
 */
package com.selbelia.hrplus.user.businesscard.vm

import com.selbelia.hrplus.common.base.Async

data class CardState(
    val addCard: Async<Boolean> = Async.Uninitialized,
    val deleteCard: Async<String> = Async.Uninitialized
)
