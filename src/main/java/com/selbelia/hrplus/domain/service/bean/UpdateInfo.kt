/*
 * Describes an available app update: versions, download URL and file size.
 */
package com.selbelia.hrplus.domain.service.bean

data class UpdateInfo(
    val newestVersion: String? = null,
    val upgradeVersion: String? = null,
    val downloadURL: String? = null,
    val fileSize: Long? = null) {
        /**
         * True whenever newestVersion is non-null, even if empty; no version comparison happens.
         */
        fun hasNewVersion(): Boolean{
            return newestVersion != null
        }
}
