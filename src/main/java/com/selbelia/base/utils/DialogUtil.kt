/*
 * Shows a TokenPopupView with the given content and type as an XPopup custom popup. The popup
 * moves above the keyboard, has no shadow background, and is kept rather than destroyed on
 * dismiss.
 */
package com.selbelia.base.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.selbelia.base.net.pop.TokenPopupView

object DialogUtil {
    fun showTokenPopup(content : String,context: Context = AppManager.getContext(), popupType :Int=0) {
        val view = TokenPopupView(context,content,popupType)
         XPopup.Builder(context)
            .isViewMode(true)
            .moveUpToKeyboard(true)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false)
             .asCustom(view).show()
    }
}
