/*
 * Declares QR scan and QR verification operations, with a companion INSTANCE that forwards each
 * call to the FaceService that Router registers under "default".
 */
package com.selbelia.hrplus.domain.service

import com.sankuai.waimai.router.Router

interface FaceService {
    fun createScanHandler(): (String, Int) -> Boolean

    fun verifyQrCode(qrCode: String, block: () -> Unit)

    companion object INSTANCE : FaceService {
        override fun createScanHandler(): (String, Int) -> Boolean {
            // Unlike verifyQrCode, this casts without a null check, so a missing registration
            // throws here instead of being skipped.
            return (Router.getService(FaceService::class.java, "default") as FaceService).createScanHandler()
        }

        override fun verifyQrCode(qrCode: String, block: () -> Unit) {
            val service: FaceService? = Router.getService(FaceService::class.java, "default")
            service?.verifyQrCode(qrCode, block)
        }
    }
}
