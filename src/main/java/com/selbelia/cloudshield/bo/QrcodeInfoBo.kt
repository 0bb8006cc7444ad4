/*
 * Carries the context of a scanned QR code: page and popup types, device, session, domain and
 * popup text. It is Serializable, so Java serialization can write it out.
 */
package com.selbelia.cloudshield.bo

import java.io.Serializable

class QrcodeInfoBo : Serializable {
    var pageType = 0
    var popType = 0

    var deviceId: String = ""
    var qrcode: String = ""
    var host: String = ""
    var sessionId: String = ""
    var domainNo: String = ""
    var domain: String = ""
    var domainDesc: String = ""
    var popContent: String = ""
    var popBtnText: String = ""
    var credible_key: String = ""
}
