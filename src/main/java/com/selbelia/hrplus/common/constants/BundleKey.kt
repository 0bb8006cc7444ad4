/*
 * Constant key strings for the app, scan result and face photo entries.
 */
package com.selbelia.hrplus.common.constants

object BundleKey {

    const val appKey = "app"

    const val scanResultKey = "scanResult"

    const val facePhotoKey = "facePhoto"

}
