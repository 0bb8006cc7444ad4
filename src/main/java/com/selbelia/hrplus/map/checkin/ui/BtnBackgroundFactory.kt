/*
 * Creates a new LiuqidDrawable on each call, so callers never share one instance.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.map.widget.LiuqidDrawable

internal object BtnBackgroundFactory : () -> LiuqidDrawable {
    override fun invoke(): LiuqidDrawable {
        return LiuqidDrawable()
    }
}
