/*
 * Shows a full-width menu dialog pinned to the bottom of the screen. The constructor styles the
 * root view, makes Cancel dismiss the dialog, and shows or hides the float and complaint groups by
 * region. On first show, onCreate shows or hides the complaint group using the page_info extra of
 * the host activity. Callers attach actions through the on* methods and keep the float row's label
 * and icon current with updateFloatButton.
 */
package com.selbelia.space.esaywork.module.mpaas.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.common.databinding.CommonH5NavMenuBinding
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.resource.R

class NavMenuDialog(context: Context) : Dialog(context) {
    /**
     * The init block reads this first, so inflation happens during construction, using the
     * dialog's context.
     */
    private val mBinding by lazy { CommonH5NavMenuBinding.inflate(LayoutInflater.from(this@NavMenuDialog.context)) }
    fun getBinding(): CommonH5NavMenuBinding {
        return mBinding
    }

    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(getColorRes(com.selbelia.hrplus.common.R.color.common_white))
            .setCornersRadius(
                0f,
                0f,
                dpToPxFloat(20),
                dpToPxFloat(20)
            )
            .setSolidColor(ColorUtils.getColor(R.color.c_F2F4F7))
            .build()
        setContentView(mBinding.root)

        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent));
        // Bottom gravity with MATCH_PARENT width spans the screen's bottom edge; the params are
        // assigned back so the window applies them.
        window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }

        mBinding.tvCancel onThrottledClick {
            dismiss()
        }

        // Outside the domestic configuration, both groups are set to gone, not merely invisible.
        if (LanguageConfig.isDomestic) {
            mBinding.gFloat.setVisible()
            mBinding.gComplaint.setVisible()
        } else {
            mBinding.gFloat.setGone()
            mBinding.gComplaint.setGone()
        }


    }

    /**
     * Each on* method binds a throttled click on one row; the callback runs with this dialog as
     * receiver, so it can call dismiss() or updateFloatButton() directly.
     */
    fun onBrowser(callback: NavMenuDialog.() -> Unit) {
        mBinding.vBrowser onThrottledClick {
            callback(this)
        }
    }

    fun onCopy(callback: NavMenuDialog.() -> Unit) {
        mBinding.vCopy onThrottledClick {
            callback(this)
        }
    }

    fun onRefresh(callback: NavMenuDialog.() -> Unit) {
        mBinding.vRefresh onThrottledClick {
            callback(this)
        }
    }

    fun onComplaint(callback: NavMenuDialog.() -> Unit) {
        mBinding.vComplaint onThrottledClick {
            callback(this)
        }
    }

    fun onFloat(callback: NavMenuDialog.() -> Unit) {
        mBinding.vFloatApp onThrottledClick {
            callback(this)
        }
    }

    /**
     * true shows the cancel-floating text and icon, false the add-floating ones.
     */
    fun updateFloatButton(hasFloat: Boolean) {
        mBinding.run {
            if (hasFloat) {
                tvFloat.text = resToString(R.string.cancel_floating)
                ivFloat.setImageResource(R.drawable.svg_floatapp_cancel)
            } else {
                tvFloat.text = resToString(R.string.add_floating)
                ivFloat.setImageResource(R.drawable.svg_floatapp_add)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no activity is found for the context or page_info is absent, pageInfo is null.
        val pageInfo = ActivityUtils.getActivityByContext(context)?.intent?.getParcelableExtra<PageInfo>("page_info")
        // A null pageInfo fails this check, so the complaint group is shown; only the staff client
        // id hides it.
        if (pageInfo?.id == LocalApp.CLIENTID_STAFF) {
            mBinding.groupComplaint.setGone()
        } else {
            mBinding.groupComplaint.setVisible()
        }
    }


}
