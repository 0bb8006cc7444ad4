/*
 * Recomputes the activity's submit state each time it is called, ignoring the Editable.
 */
package com.selbelia.hrplus.login.ui

import android.text.Editable

internal class UpdateSubmitStateAction(private val activity: LoginActivity) : (Editable?) -> Unit {
    override fun invoke(it: Editable?) {
        activity.updateSubmitState()
    }
}
