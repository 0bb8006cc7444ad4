/*
 * Folds the fragment's Wi-Fi match into the shared flag with OR and passes the result to
 * updateSubmitState.
 */
package com.selbelia.hrplus.map.checkin.ui

import kotlin.jvm.internal.Ref

internal fun checkState(isIn: Ref.BooleanRef, fragment: CheckInFragment) {
    // Once true, the flag stays true; false with matchedWifi set becomes true.
    isIn.element = isIn.element || fragment.matchedWifi != null
    fragment.updateSubmitState(isIn.element)
}
