/*
 * Opens the record page URL from MapConst through WebService, passing null as the second argument.
 */
package com.selbelia.hrplus.map.checkin.ui

import com.selbelia.hrplus.domain.service.WebService
import com.selbelia.hrplus.map.MapConst

internal object OpenRecordAction : () -> Unit {
    override fun invoke() {
        WebService.startUrl(MapConst.Url.recordUrl, null)
    }
}
