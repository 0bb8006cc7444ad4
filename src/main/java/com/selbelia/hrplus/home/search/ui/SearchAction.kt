/*
 * Single-method contract for handing submitted search text to an implementer.
 */
package com.selbelia.hrplus.home.search.ui

interface SearchAction {
    fun submitText(text: String)
}
