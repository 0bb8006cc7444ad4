package com.selbelia.hrplus.mpaas.scan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selbelia.hrplus.mpaas.databinding.MpaasViewScanBinding

/**
 * 扫码页的界面层：标题栏（返回、相册）、取景框、扫描线、提示文字与手电筒
 */
class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: MpaasViewScanBinding = MpaasViewScanBinding.inflate(LayoutInflater.from(context), this)

    /** 扫描线在取景框内往复移动 */
    fun startScan() {
        binding.rayView.start(binding.finderView)
    }

    fun stopScan() {
        binding.rayView.stop()
    }

    fun setTorchOn(on: Boolean) {
        binding.torch.isSelected = on
    }
}
