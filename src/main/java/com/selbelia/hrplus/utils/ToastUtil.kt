package com.selbelia.hrplus.utils

import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ViewUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.resToString

@StabilityInferred(parameters = 0)
object ToastUtil {

    /**
     * ### 显示带有偏移量的提示( Toast )
     * 根据给定方向显示提示。
     * @param text 要显示的文本
     * @param gravity 方向
     * @param offset 偏移
     */
    fun showToastWithOffset(
        text: CharSequence?,
        gravity: Int = Gravity.CENTER,
        offset: Point = Point(0,0)
    ) {
        // Only this method passes offset on to the toast; the others pass 0, 0.
        ToastUtils.make().setGravity(
            gravity,
            offset.x,
            offset.y
        ).show(text)
    }

    /**
     * ### 显示自定义提示( Toast )
     * 根据给定方向显示提示。文本为 TextView。
     * @param text 要显示的文本
     * @param gravity 方向
     * @param offset 偏移
     */
    fun showCustomToast(text: CharSequence?, gravity: Int = Gravity.CENTER, offset: Point = Point(0, 0)) {
        // The view is built on the application context, so it has no activity theme. Color,
        // padding and corners are all set explicitly below.
        val textView = TextView(Utils.getApp())
        textView.text = text
        textView.setTextColor(Color.WHITE)
        // The corner radius of 50 dp is larger than half the height of a single line, so the ends
        // come out fully rounded.
        textView.background = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor("#1F2329"))
            .setCornersRadius(dpToPxFloat(50))
            .build()
        textView.setPadding(
            dpToPx(20),
            dpToPx(12),
            dpToPx(20),
            dpToPx(12)
        )
        ToastUtils.make().setGravity(
            gravity,
            0,
            0
        ).show(textView)
    }

    /**
     * ### 显示关闭提示( Toast )
     * 根据给定方向显示关闭提示。文本为 TextView。
     * @param text 要显示的文本
     * @param gravity 方向
     */
    fun showCloseToast(text: CharSequence?, gravity: Int = Gravity.CENTER) {
        // Uses the shared icon toast with the close mipmap as the leading icon.
        showToast(text, gravity, R.mipmap.common_toast_close)
    }

    /**
     * ### 显示网络错误
     * 在 17 位次显示提示
     */
    fun showNetworkErrorToast() {
        // Uses the default centre gravity and zero offset.
        showToastWithOffset(resToString(com.selbelia.resource.R.string.net_err1))
    }

    /**
     * ### 显示成功提示( Toast )
     * 根据给定方向显示成功提示。文本为 TextView。
     * @param text 要显示的文本
     * @param gravity 方向
     */
    fun showSuccessToast(text: CharSequence?, gravity: Int = Gravity.CENTER) {
        // Uses the shared icon toast with the success mipmap as the leading icon.
        showToast(text, gravity, R.mipmap.common_toast_success)
    }

    /**
     * ### 显示带有图标的提示( Toast )
     * @param text 要显示的文本
     * @param icon 图标
     */
    fun showIconToast(text: CharSequence?, @DrawableRes icon: Int) {
        // Unlike showToast, this inflates a layout, and it is always centred with no gravity
        // parameter.
        val view = ViewUtils.layoutId2View(R.layout.common_tip_with_icon)
        view.findViewById<TextView>(R.id.tv_text).text = text
        view.findViewById<ImageView>(R.id.iv_icon).setImageResource(icon)
        ToastUtils.make().setGravity(
            Gravity.CENTER,
            0,
            0
        ).show(view)
    }

    /** [showToast] while the app is in the foreground; a toast from the background is dropped. */
    fun showToastIfAppActive(text: CharSequence?) {
        if (com.blankj.utilcode.util.AppUtils.isAppForeground()) showToast(text)
    }

    /**
     * ### 显示提示( Toast )
     * 根据给定方向显示提示。文本为 TextView。
     * @param text 要显示的文本
     * @param gravity 方向
     * @param icon 图标
     */
    fun showToast(text: CharSequence?, gravity: Int = Gravity.CENTER, @DrawableRes icon: Int = 0) {
        val textView = TextView(Utils.getApp())
        textView.text = text
        textView.setTextColor(Color.WHITE)
        // 8 dp separates the leading icon from the text.
        textView.compoundDrawablePadding = dpToPx(8)
        textView.background = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor("#1F2329"))
            .setCornersRadius(dpToPxFloat(50))
            .build()
        textView.setPadding(
            dpToPx(20),
            dpToPx(12),
            dpToPx(20),
            dpToPx(12)
        )
        // The icon sits at the start; the zeros leave the other sides without drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon,0,0,0)
        ToastUtils.make().setGravity(
            gravity,
            0,
            0
        ).show(textView)
    }
}
