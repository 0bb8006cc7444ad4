/*
 * Maps optional text style values, turning align into a Gravity flag.
 */
package com.selbelia.hrplus.manager.bean

import android.view.Gravity

data class StyleBean(
	var fontSize: String? = null,
	var color: String? = null,
	var align: String? = null,
) {
	/**
	 * Null or unrecognized align yields Gravity.LEFT.
	 */
	val gravity: Int
		get() = when (align) {
			"top" -> Gravity.TOP
			"bottom" -> Gravity.BOTTOM
			"right" -> Gravity.RIGHT
			"center" -> Gravity.CENTER
			else -> Gravity.LEFT
		}
}
