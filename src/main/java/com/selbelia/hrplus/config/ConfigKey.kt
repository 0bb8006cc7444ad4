/*
 * Holds shared string constants naming configurations.
 */
package com.selbelia.hrplus.config

object ConfigKey {
    const val HELPER = "helper"
}
