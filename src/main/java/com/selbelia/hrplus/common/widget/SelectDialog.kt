/*
 * A dialog pinned to the bottom at screen width, holding one scrolling list with cancel and
 * confirm buttons. Callers fill the list with setData and register lambdas through onCancel,
 * onSelect and onSure. Confirm passes the list's current selectedItem. The click handlers shown
 * only invoke the callbacks, so closing the dialog is left to them.
 */
package com.selbelia.hrplus.common.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonDialogSelectBinding
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick

/*
 * desc   : 滚动选择器
 */
class SelectDialog @JvmOverloads constructor(
    context: Context
) : Dialog(context) {

    /**
     * Lazy, but init reads it at once, so it is created during construction.
     */
    private val mBinding: CommonDialogSelectBinding by lazy {
        CommonDialogSelectBinding.inflate(LayoutInflater.from(this@SelectDialog.context))
    }

    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(R.color.common_white.getColorRes())
            .build()
        setContentView(mBinding.root)
        // A transparent window lets only the root's white background show.
        window?.setBackgroundDrawable(ColorDrawable(R.color.common_transparent.getColorRes()))
        window?.attributes?.apply {
            width = getScreenWidth()
            // The changed attributes are written back so the width takes effect.
            window?.attributes = this
        }
        window?.setGravity(Gravity.BOTTOM)
    }

    fun onCancel(l: (DialogInterface) -> Unit) {
        // The callback receives this dialog, so it can dismiss it.
        mBinding.tvCancel.onThrottledClick { l(this) }
    }

    fun onSelect(l: (Int) -> Unit) {
        mBinding.lvYear.setListener { l(it) }
    }

    fun onSure(l: (DialogInterface, Int) -> Unit) {
        mBinding.tvSure.onThrottledClick { l(this, mBinding.lvYear.selectedItem) }
    }

    fun setData(array: List<String>) {
        mBinding.lvYear.setItems(array)
    }
}
