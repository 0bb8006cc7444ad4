/*
 * Shows a rounded dialog where each of three buttons picks a runtime environment, asks for
 * confirmation through one shared HintDialog, then saves that choice and relaunches the app. Each
 * click rewrites the hint's message and right-button action before showing it, so the last button
 * tapped decides what confirming does.
 */
package com.selbelia.hrplus.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonDialogEnvBinding
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.onThrottledClick

/**
 * 切换运行环境（开发/测试/生产）的弹窗，切换后重启应用
 */
class EnvDialog(context: Context) : Dialog(context) {

    private val mBinding by lazy { CommonDialogEnvBinding.inflate(LayoutInflater.from(this.context)) }
    /**
     * Created once on first use and reused by all three buttons, so its content and right action
     * are overwritten on every tap.
     */
    private val mHintDialog by lazy {
        HintDialog(this.context).apply {
            setRight("切换并重启")
            onLeftClick { dismiss() }
        }
    }

    init {
        mBinding.root.background = DrawableCreator.Builder()
            .setSolidColor(getColorRes(R.color.common_white))
            .setCornersRadius(dpToPxFloat(6))
            .build()
        setContentView(mBinding.root)
        // 默认可取消
        setCancelable(true)
        // 默认点击外部可以取消
        setCanceledOnTouchOutside(true)
        // A transparent window background lets the rounded root drawable show instead of the
        // default window frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.let {
            // Leaves 80dp of total margin, e.g. a 1080px-wide screen at 3x density gives a
            // 840px-wide dialog.
            it.width = getScreenWidth() - dpToPx(80)
            window?.attributes = it
        }

        mBinding.dev.onThrottledClick {
            mHintDialog.setContent("切换至开发环境？")
            mHintDialog.onRightClick {
                // The environment is persisted before dismissing and relaunching, so the restarted
                // app can read the new value.
                AppConfig.persistEnv("dev")
                dismiss()
                AppUtils.relaunchApp(true)
            }
            mHintDialog.show()
        }
        mBinding.test.onThrottledClick {
            mHintDialog.setContent("切换至测试环境？")
            mHintDialog.onRightClick {
                AppConfig.persistEnv("test")
                dismiss()
                AppUtils.relaunchApp(true)
            }
            mHintDialog.show()
        }
        mBinding.prod.onThrottledClick {
            mHintDialog.setContent("切换至生产环境？")
            mHintDialog.onRightClick {
                AppConfig.persistEnv("prod")
                dismiss()
                AppUtils.relaunchApp(true)
            }
            mHintDialog.show()
        }
    }
}
