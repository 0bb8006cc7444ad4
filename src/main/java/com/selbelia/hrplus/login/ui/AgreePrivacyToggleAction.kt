/*
 * Copies the given flag onto the privacy row's selected state; does nothing without a binding.
 */
package com.selbelia.hrplus.login.ui

internal class AgreePrivacyToggleAction(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.binding?.llPrivacy?.isSelected = it
    }
}
