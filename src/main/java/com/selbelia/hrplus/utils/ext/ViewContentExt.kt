/*
 * Empties a view: text is cleared, the image is dropped, and children are removed, depending on
 * the view's type.
 */
package com.selbelia.hrplus.utils.ext

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Clears what a view shows: a TextView's text, an ImageView's image, a ViewGroup's children. A null
 * view and other views are left as they are.
 */
fun View?.resetContent() {
    // ImageView is checked before ViewGroup, and any other view type or null falls through
    // unchanged.
    when (this) {
        is TextView -> text = ""
        is ImageView -> setImageDrawable(null)
        is ViewGroup -> removeAllViews()
        else -> Unit
    }
}
