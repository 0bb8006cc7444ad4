/*
 * Declares an empty singleton; the toast functions live at top level in ToastUtilKt.
 */
package com.selbelia.base.utils

object ToastUtil {


}
