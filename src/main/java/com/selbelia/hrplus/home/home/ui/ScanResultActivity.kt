/*
 * Shows a scanned result passed in the launching intent under the scanResult key, lets the user
 * copy it to the clipboard, and closes on either back control.
 */
package com.selbelia.hrplus.home.home.ui

import com.blankj.utilcode.util.ClipboardUtils
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.home.databinding.HomeActivityScanResultBinding
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.onClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.resource.R
import com.sankuai.waimai.router.annotation.RouterUri

@RouterUri(path = ["/mpaas/scanResult"])
class ScanResultActivity : BaseActivity<HomeActivityScanResultBinding>() {

    override fun initView() {
        super.initView()
        // Null when the extra is missing; the text view is then left empty, and that same null is
        // what the copy action passes on.
        val scanResult = intent.extras?.getString("scanResult")
        binding?.tvScanResult?.text = scanResult

        binding?.tvCopyContent.onClick {
            ClipboardUtils.copyText(scanResult)
            ToastUtil.showToast(resToString(R.string.copied))
        }
        binding?.btnBack.onClick {
            finish()
        }
        binding?.ivBack.onClick {
            finish()
        }
    }


}
