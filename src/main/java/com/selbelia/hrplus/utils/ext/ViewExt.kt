/*
 * Collects Kotlin extension helpers for Android views, resources and drawables, most of them thin
 * wrappers over the platform or over the blankj SizeUtils, ScreenUtils and StringUtils classes.
 * The dp conversions, resource lookups and visibility setters come in several alias forms that
 * delegate to one base function, so changing a base such as dpToPx, getColorRes, setVisible or
 * setGone changes every alias. The fade helpers share the view tag common_id_anim as a running
 * flag. A fade sets it to true, and only a fade's end action or clearAnimFlag sets it back. While
 * it is true, every fade returns early. setAutoSize and setEllipsize post their work so that the
 * TextView's laid-out width is known before they measure text.
 */
@file:JvmName("ViewExt")

package com.selbelia.hrplus.utils.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Size
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.utils.UtilsInitializer

/**
 * 将dp转换为px
 */
val Number.dp: Int
    get() = SizeUtils.dp2px(this.toFloat())

/**
 * Treats the number as a value in the given TypedValue unit (dp by default) and returns unrounded
 * pixels as a float; setAutoSize uses it to turn its dp minimum into pixels.
 */
fun Number.applyDimension(unit: Int = TypedValue.COMPLEX_UNIT_DIP): Float {
    return SizeUtils.applyDimension(this.toFloat(), unit)
}

/**
 * Goes through the Int result of dp2px and only then widens it to Float, so any fraction is lost;
 * dpToPxFloat keeps the unrounded value.
 */
val Number.dpf: Float
    get() = SizeUtils.dp2px(this.toFloat()).toFloat()

val wrapContent: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Reads 0 when the view has no layout params yet, which looks the same as a real width of 0;
 * negative results are the MATCH_PARENT or WRAP_CONTENT constants.
 */
var View.lpWidth: Int
    get() = layoutParams?.width ?: 0
    set(value) {
        // Without existing params, a plain ViewGroup.LayoutParams is created with wrap_content
        // height. Assigning layoutParams back, rather than only changing the field, makes the view
        // request a new layout.
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(value, wrapContent)).apply { width = value }
    }

val matchParent: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT

var View.lpHeight: Int
    get() = layoutParams?.height ?: 0
    set(value) {
        // Mirrors lpWidth: setting 100 on a view without params yields params 100 high and
        // wrap_content wide.
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(wrapContent, value)).apply {
            height = value
        }
    }

// 自定义扩展函数，用于设置左边距
fun View?.setLeftMargin(margin: Int) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = margin // 设置左外边距
}

// 自定义扩展函数，用于设置右边距
fun View?.setRightMargin(margin: Int) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = margin // 设置右外边距
}
// 自定义扩展函数，用于设置上边距
fun View?.setTopMargin(margin: Int) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin // 设置上外边距
}
// 自定义扩展函数，用于设置下边距
fun View?.setBottomMargin(margin: Int) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin // 设置下外边距
}

// 自定义扩展函数，用于设置Padding左边距
fun View?.setPaddingLeft(padding: Int) {
    // A null receiver is ignored, so each of these padding setters can be called on an optional
    // view reference.
    if (this == null) return
    // setPadding replaces all four sides, so the other three are read back from the view to keep
    // them unchanged.
    setPadding(padding, this@setPaddingLeft.paddingTop, paddingRight, paddingBottom) // 设置左填充
}

// 自定义扩展函数，用于设置Padding右边距
fun View?.setPaddingRight(padding: Int) {
    if (this == null) return
    setPadding(this@setPaddingRight.paddingLeft, paddingTop, padding, paddingBottom) // 设置右填充
}

// 自定义扩展函数，用于设置Padding上边距
fun View?.setPaddingTop(padding: Int) {
    if (this == null) return
    setPadding(this@setPaddingTop.paddingLeft, padding, paddingRight, paddingBottom) // 设置上填充
}

// 自定义扩展函数，用于设置Padding下边距
fun View?.setPaddingBottom(padding: Int) {
    if (this == null) return
    setPadding(this@setPaddingBottom.paddingLeft, paddingTop, paddingRight, padding) // 设置下填充
}

/**
 * 根据可用宽度自动缩小文本大小，直到文本能在一行内显示或达到最小尺寸
 *
 * @param minSize 文本的最小尺寸（dp）。
 */
fun TextView.setAutoSize(minSize: Float = 10f) {
    // Posting defers the measurement until after the current layout pass; a view that still has
    // width 0 then is skipped below.
    post { // 确保在布局完成后执行
        val maxWidth =
            width - paddingLeft - paddingRight // 可用于文本的最大宽度，减去填充。
        if (maxWidth <= 0) return@post // 如果宽度无效，不做任何事。

        // A copy of the TextView's paint is measured, so trial sizes do not touch the view until
        // the final size is chosen.
        val paint = TextPaint(paint) // 使用当前文本的TextPaint创建新的TextPaint；
        // textSize is in pixels and is compared with minSize converted from dp; with density 3 and
        // the default of 10dp, the floor is 30px.
        var textSize = paint.textSize // 获取初始文本大小

        // 逐步减少文本大小，直到适合指定的宽度
        while (paint.measureText(text.toString()) > maxWidth && textSize > minSize.applyDimension()) {
            // Steps down one pixel per pass; for example, a 48px text that is too wide is
            // re-measured at 47, 46 and so on until it fits or reaches the floor. The loop starts
            // from the current size, so text that was shrunk once is not enlarged again for
            // shorter text.
            textSize--
            paint.textSize = textSize

        }

        // The text is measured as a single line, so only one-line width is considered; the size is
        // applied even when no shrinking happened.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) // 使用像素作为调整后的文本大小
    }
}



/**
 * Assigns only when the state differs; a null view is ignored.
 */
fun View?.setInvisible() {
    if (this != null && this.visibility != View.INVISIBLE) this.visibility = View.INVISIBLE
}

fun View?.fadeOutInvisible(duration: Long = 500L) {
    // Returns at once only for null or an already INVISIBLE view, so a GONE view still goes
    // through the fade and ends INVISIBLE.
    if (this == null || this.visibility == View.INVISIBLE) return // 如果已经不可见，则不执行动画

    // 防止重复设置动画
    try {
        // 检查是否已有动画标记，避免重复叠加
        if (this.getTag(R.id.common_id_anim) == true) {
            // Any fade already flagged on this view, including fadeIn or fadeOutGone, turns this
            // call into a no-op instead of queueing it.
            return // 如果动画已启动，则不重复执行
        }

        // 重置视图状态，确保可以正常播放动画
        this.alpha = 1f

        // 启动动画逐渐降低透明度
        this.animate()
            .alpha(0f)
            .withEndAction(Runnable { this.fadeOutEndInvisible() }) // 动画结束时设为INVISIBLE
            .setDuration(duration) // 动画时长

        // 设置动画标记为true，防止重复执行
        this.setTag(R.id.common_id_anim, true)
    } catch (e: Exception) {
        // 动画执行过程中发生异常时，直接隐藏视图
        this.visibility = View.INVISIBLE
    }
}

/**
 * End action of fadeOutInvisible. ViewPropertyAnimator runs withEndAction only when the animation
 * ends without being cancelled, so a cancelled fade leaves the flag true until clearAnimFlag is
 * called.
 */
private fun View.fadeOutEndInvisible() {
    this.visibility = View.INVISIBLE // 动画结束后设为INVISIBLE

    // 动画完成后将状态标记设置为false
    this.setTag(R.id.common_id_anim, false)
}

/**
 * 限制文本的最大行数，超出部分截断并在末尾追加结尾符
 *
 * @param maxLines 最大行数，小于等于0时不处理。
 * @param end 截断后追加的结尾符，默认为"..."。
 */
fun TextView.setEllipsize(maxLines: Int = 1, end: CharSequence = "...") {
    if (maxLines <= 0) return // 无效最大行数，无操作
    // Deferred like setAutoSize, so that width reflects the laid-out view.
    post {
        // A view that is gone or narrower than its padding has no room to lay the text out in.
        if (width - paddingLeft - paddingRight <= 0) return@post
        // Builds a layout at the current content width, using the TextView's own paint and line
        // spacing, so the line counts follow the view's text settings.
        fun buildStaticLayout(text: CharSequence): StaticLayout {
            return StaticLayout(
                text, paint, // 用于测量的文本和画笔
                width - paddingLeft - paddingRight,  // 减去填充后的宽度
                Layout.Alignment.ALIGN_NORMAL,           // 布局对齐
                lineSpacingMultiplier,                         // 行距倍数
                lineSpacingExtra,                              // 行间距
                false                                         // 是否包含字体填充
            )}

        // 用于适配文本以适应指定的最大行数
        fun adaptText(): CharSequence {
           // The full text is laid out once; it is cut only when it needs more than maxLines
           // lines.
           return buildStaticLayout(text)
                .let { originalLayout ->
                    if (originalLayout.lineCount > maxLines) {
                        // getLineEnd(maxLines - 1) is the offset just past the last allowed line.
                        // For example, with maxLines 2 and lines ending at 18 and 37, the first 37
                        // characters are kept and surrounding whitespace is trimmed.
                        var truncatedText = text.subSequence(
                            0,
                            originalLayout.getLineEnd(maxLines - 1)
                        ).trim() // 获取行末并截断文本

                        // 当文本仍然太长时，将其截断
                        var currentText = SpannableStringBuilder.valueOf(truncatedText).append(end)
                        // Adding the end marker can push the text onto an extra line, so one
                        // trailing character is dropped at a time until text plus marker fits or no
                        // text is left.
                        while (truncatedText.isNotEmpty() && buildStaticLayout(currentText).lineCount > maxLines) {
                            // Drops one character from the end per pass, and each pass builds a
                            // new StaticLayout; if every character is dropped, the result is the
                            // end marker alone.
                            truncatedText = truncatedText.subSequence(0, truncatedText.length - 1)
                            currentText =
                                SpannableStringBuilder.valueOf(truncatedText).append(end)
                        }

                        // The result is a SpannableStringBuilder even when the TextView held a
                        // plain String.
                        SpannableStringBuilder.valueOf(truncatedText).append(end) // 截断后的文本加上结尾符
                    } else {
                        // The TextView's own CharSequence is returned unchanged, so the comparison
                        // below skips setText.
                        text // 如果文本在行内，则返回原始文本
                    }
                }
        }
        val newText = adaptText()
        // Only a changed result is set back, so text that already fits causes no extra setText.
        if (newText != text) {
            setText(newText) // 将适配后的文本设置回TextView
        }
    }
}


/**
 * 从Context中查找所属的Activity对象。
 * @return 找到的Activity对象，找不到时返回null。
 */
fun Context?.findActivity(): Activity? {
    // Activity is itself a ContextWrapper, so its branch must come first. Other wrappers are
    // unwrapped through baseContext recursively. A null receiver, or a chain that ends in a
    // non-wrapper context, yields null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * 清理视图上的动画标记。
 * 通过设置标记为false来清理视图上的动画标记。
 * @receiver [View]视图对象。
 */
fun View.clearAnimFlag() {
    // 通过设置标记为false来清理动画标记。
    this.setTag(R.id.common_id_anim, false)
}
/**
 * 淡入显示视图
 *
 * @param duration 动画时长，默认为500毫秒
 */
fun View?.fadeIn(duration: Long = 500L) {
    // Only a view that is not VISIBLE fades in; both INVISIBLE and GONE qualify.
    if (this == null || this.visibility == View.VISIBLE) return // 如果已经可见，则不执行动画

    // This happens before the flag check, so even when another fade is flagged and this call
    // returns early, the view ends up shown at its current alpha.
    this.visibility = View.VISIBLE // 设置视图为可见
    // 防止重复设置动画
    try {
        // 检查是否已有动画标记，避免重复叠加
        if (this.getTag(R.id.common_id_anim) == true) {
            return // 如果动画已启动，则不重复执行
        }

        // 重置视图状态，确保可以正常播放动画
        this.alpha = 0f

        // 启动动画逐渐提高透明度
        this.animate()
            .alpha(1f)
            .withEndAction(Runnable { clearAnimFlag() }) // 动画结束时移除标志位
            .setDuration(duration) // 动画时长

        // 设置动画标记为true，防止重复执行
        this.setTag(R.id.common_id_anim, true)
    } catch (e: Exception) {
    }
}

/**
 * 将视图设置为GONE。
 */
fun View?.setGone() {
    if (this != null && this.visibility != View.GONE) this.visibility = View.GONE
}

/**
 * Lets go of the views a ConstraintLayout Group holds: they are shown again and from then on keep
 * their own visibility instead of the group's.
 */
fun androidx.constraintlayout.widget.Group.clearGroup() {
    // Referenced views are looked up through the parent ConstraintLayout. If the group has another
    // kind of parent, nothing is made visible, but the ids are still cleared below.
    val layout = parent as? androidx.constraintlayout.widget.ConstraintLayout
    referencedIds.forEach { layout?.getViewById(it)?.visibility = View.VISIBLE }
    // An empty id array detaches every view, so later visibility changes on the group leave them
    // alone.
    referencedIds = IntArray(0)
}

/**
 * 淡出此视图，然后将其可见性设置为"GONE"。
 *
 * 此方法通过降低透明度创建动画效果，并在动画结束后隐藏视图。
 *
 * @param duration 动画时长，单位为毫秒。默认为500毫秒。
 */
fun View?.fadeOutGone(duration: Long = 500L) {
    // Unlike fadeOutInvisible, an INVISIBLE view here is still faded and ends GONE.
    if (this == null || this.visibility == View.GONE) return // 如果已经不可见，则不执行动画

    // 防止重复设置动画
    try {
        // 检查是否已有动画标记，避免重复叠加
        if (this.getTag(R.id.common_id_anim) == true) {
            return // 如果动画已启动，则不重复执行
        }

        // 重置视图状态，确保可以正常播放动画
        this.alpha = 1f

        // 启动动画逐渐降低透明度
        this.animate()
            .alpha(0f)
            .withEndAction(Runnable { this.fadeOutEndGone() }) // 动画结束时设为GONE
            .setDuration(duration) // 动画时长

        // 设置动画标记为true，防止重复执行
        this.setTag(R.id.common_id_anim, true)
    } catch (e: Exception) {
        // 动画执行过程中发生异常时，直接隐藏视图
        this.visibility = View.GONE
    }
}

/**
 * Same end action as fadeOutEndInvisible except for the final visibility; the flag is reset only
 * when the animation was not cancelled.
 */
private fun View.fadeOutEndGone() {
    this.visibility = View.GONE // 动画结束后设为GONE
    this.setTag(R.id.common_id_anim, false) // 动画完成后将状态标记设置为false
}

/**
 * 根据提供的标志设置视图的可见性。
 *
 * 此扩展函数允许基于布尔标志显示、隐藏或设置视图的可见性。
 *
 * @param flag Boolean? 控制视图可见性的标志。默认为true。
 *             - 如果为true，则显示视图。
 *             - 如果为false，则隐藏视图（GONE）。
 *             - 如果为null，则设置视图可见性为INVISIBLE。
 */
fun View?.setVisibilityByFlag(flag: Boolean? = true){
    if (this == null) return
    // Each branch assigns only on change; for example, null on a GONE view makes it INVISIBLE, so
    // it takes up its space in the layout again.
    when (flag) {
        true -> if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE // 如果为true，显示视图
        false -> if (this.visibility != View.GONE) this.visibility = View.GONE // 如果为false，隐藏视图
        null -> if (this.visibility != View.INVISIBLE) this.visibility =
            View.INVISIBLE // 如果为null，设置视图可见性为INVISIBLE
    }
}

/**
 * 染色ImageView当前显示的图片
 */
fun ImageView.tintImage(@ColorInt color: Int) {
    // A view with no drawable is left unchanged.
    val originalDrawable: Drawable = drawable ?: return
    val tintedDrawable = originalDrawable.tintDrawable(color)
    // The result is set back because tintDrawable can return a wrapper object instead of the
    // original drawable.
    this.setImageDrawable(tintedDrawable)
}

/**
 * 对图片应用染色
 * @param tintColor 染色的颜色
 * @return 染色后的 Drawable 对象
 */
fun Drawable.tintDrawable(@ColorInt tintColor: Int): Drawable {
    // 包装 Drawable 以支持着色
    val wrappedDrawable = DrawableCompat.wrap(this)

    // 确保 Drawable 是可变的（否则修改会影响所有使用它的地方）
    val mutableDrawable = wrappedDrawable.mutate()

    // 获取图片原始宽高
    val width = this.intrinsicWidth
    // Drawables without an intrinsic size report -1 here, which gives them empty bounds.
    val height = this.intrinsicHeight

    // 设置图片宽高以匹配原始大小
    mutableDrawable.setBounds(0, 0, width, height)

    // 染色（设置颜色）
    DrawableCompat.setTint(mutableDrawable, tintColor)

    // 返回染色后的 Drawable
    return mutableDrawable
}

/**
 * Delegates to ScreenUtils; the value is in pixels, as with getScreenWidth below.
 */
fun getScreenHeight():Int{
    return ScreenUtils.getScreenHeight()
}

fun getScreenWidth ():Int{
    return ScreenUtils.getScreenWidth()
}

/**
 * 在SpannableStringBuilder中追加带有点击事件的文本。
 * @param text 要显示的文本
 * @param color 文本颜色，为null时使用链接颜色
 * @param underline 是否为文本添加下划线，默认为false
 * @param onClick 点击文本后执行的操作
 */
fun SpannableStringBuilder.appendClickable(
    text: CharSequence,
    @ColorInt color: Int? = null,
    underline: Boolean = false,
    onClick: () -> Unit
): SpannableStringBuilder {
    // A new span object is made on each call, so every appended piece has its own click handler
    // and colour.
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // ClickableSpan clicks reach this only when the TextView has a movement method such as
            // LinkMovementMethod.
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            // A null colour falls back to the paint's link colour, so the text takes the
            // TextView's link colour.
            ds.color = color ?: ds.linkColor
            ds.isUnderlineText = underline
        }
    }

    // start is taken before append, so the span covers exactly the new text; INCLUSIVE_EXCLUSIVE
    // keeps text appended later outside the span.
    val start = length
    append(text)
    setSpan(
        clickableSpan,
        start,
        length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // Returns the builder so calls can be chained.
    return this
}

/**
 * 在SpannableStringBuilder中追加带有点击事件的文本，500毫秒内的重复点击会被忽略。
 * @param text 要显示的文本
 * @param color 文本颜色，为null时使用链接颜色
 * @param underline 是否为点击文本添加下划线，默认为false
 * @param onTap 点击文本后执行的操作
 */
fun SpannableStringBuilder.appendTappable(
    text: CharSequence,
    @ColorInt color: Int? = null,
    underline: Boolean = false,
    onTap: () -> Unit
): SpannableStringBuilder {
    val clickableSpan = object : ClickableSpan() {
        // Held inside the span, so each appended piece throttles on its own.
        private var lastClickTime = 0L // 上次点击的时间

        override fun onClick(widget: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // For example, taps at 10,000, 10,300 and 10,900 ms: the first runs, the second comes
            // 300 ms later and is skipped, and the third comes 600 ms after the second and runs.
            if (currentTime - lastClickTime > 500) { // 限流间隔为500毫秒
                onTap()
            }
            // Updated on skipped taps too, so a series of taps kept under 500 ms apart runs only
            // the first.
            lastClickTime = currentTime
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color ?: ds.linkColor
            ds.isUnderlineText = underline
        }
    }

    val start = length
    append(text)
    setSpan(
        clickableSpan,
        start,
        length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Extended function to adjust drawable dimensions for TextView compound drawables
 * 扩展函数，用于调整 TextView 的复合 drawable 尺寸
 */
fun Drawable.withBounds(): Drawable {
    // Set drawable bounds to match its intrinsic dimensions
    // 设置 drawable 边界以匹配其固有尺寸
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    // Changes this drawable's own bounds and returns it, which compound-drawable setters that use
    // the existing bounds need.
    return this
}

/**
 * 创建圆角背景 Drawable
 * @param bgColor      背景颜色
 * @param cornerRadius 统一的圆角半径，radii 为 null 时使用，默认为0。
 * @param radii        各个圆角的半径数组，不为 null 时优先使用。
 * @param strokeColor  边框颜色
 * @param strokeWidth  边框宽度，默认为0（不显示边框）。
 * @param size         Drawable 的尺寸
 */
fun createRoundedDrawable(
    bgColor:Int,
    cornerRadius:Float=0f,
    radii:FloatArray?=null,
    strokeColor:Int=0,
    strokeWidth:Int=0,
    size: Size = Size(-1, -1)
): Drawable {
    // This is a solid shape filled with bgColor.
    return GradientDrawable().apply {
        setColor(bgColor)
        if (radii == null) {
            setCornerRadius(cornerRadius)
        } else {
            // radii takes precedence over cornerRadius. GradientDrawable expects eight values, an
            // x/y pair for each corner, starting at top-left.
            setCornerRadii(radii)
        }
        // The stroke is added only for a positive width, so strokeColor alone draws nothing.
        if (strokeWidth>0) {
            setStroke(strokeWidth, strokeColor)
        }
        // The default of -1 by -1 leaves the drawable without an intrinsic size, so it fills
        // whatever bounds the view gives it.
        setSize(size.width,size.height)
    }
}

/**
 * 根据 ColorList_Ext 中配置的状态与颜色构建 ColorStateList
 */
fun buildColorStateList(block: ColorList_Ext.() -> Unit): ColorStateList {
    // Applies block to a fresh ColorList_Ext and splits its pairs into the two parallel arrays
    // that ColorStateList needs; index i of states goes with index i of colors.
    val customColorList = ColorList_Ext().apply(block)
    val states = customColorList.getColorPairs().map { it.first }.toTypedArray()
    val colors = customColorList.getColorPairs().map { it.second }.toIntArray()
    // ColorStateList uses the first state set that matches, so the order in which block adds pairs
    // decides priority.
    return ColorStateList(states, colors)
}

/**
 * 根据 Selector_Ext 中配置的状态与 Drawable 构建 StateListDrawable，
 * 状态变化时会调用配置的回调
 */
fun buildSelector(block: Selector_Ext.() -> Unit): Drawable {
    val selector = Selector_Ext()
    selector.block()
    // onStateChange is overridden to call stateChangedCallback, when set, before the normal state
    // switch on every state change the drawable receives.
    val stateListDrawable = object : StateListDrawable() {
        override fun onStateChange(stateSet: IntArray): Boolean {
            selector.stateChangedCallback?.invoke()
            return super.onStateChange(stateSet)
        }
    }
    for (pair in selector.stateDrawables) {
        val stateDrawable = pair.second
        // Pairs with a null drawable are skipped, so that state falls through to later entries.
        if (stateDrawable != null) {
            stateListDrawable.addState(pair.first, stateDrawable)
        }
    }
    return stateListDrawable
}

/**
 * The activity's content FrameLayout, found by android.R.id.content; getContentFrame returns the
 * same view.
 */
val Activity.root
    get() = findViewById<FrameLayout>(android.R.id.content)

inline fun LinearLayout.setLinearDividers(dividerColor: Int= Color.TRANSPARENT, dividerSize: Int=2, dividerPadding: Int = 0) {
    // Dividers go only between children, not before the first child or after the last.
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    // A square shape of dividerSize by dividerSize serves either orientation, since only one of
    // its two sides is the divider's thickness.
    val dividerDrawable = GradientDrawable().apply {
        setColor(dividerColor)
        setSize(dividerSize, dividerSize)
    }
    setDividerDrawable(dividerDrawable)
    dividerPadding?.let { setDividerPadding(it) }
}

/**
 * Same as setLinearDividers, for LinearLayoutCompat.
 */
inline fun LinearLayoutCompat.setCompatDividers(dividerColor: Int= Color.TRANSPARENT, dividerSize: Int=2, dividerPadding: Int = 0) {
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    val dividerDrawable = GradientDrawable().apply {
        setColor(dividerColor)
        setSize(dividerSize, dividerSize)
    }
    setDividerDrawable(dividerDrawable)
    dividerPadding?.let { setDividerPadding(it) }
}

/**
 * Sets one drawable for both directions, whereas setFlexDividerHorizontal and
 * setFlexDividerVertical below set only one direction each.
 */
inline fun FlexboxLayout.setFlexDivider(dividerColor: Int= Color.TRANSPARENT, dividerSize: Int=2) {
    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    val dividerDrawable = GradientDrawable().apply {
        setColor(dividerColor)
        setSize(dividerSize, dividerSize)
    }
    setDividerDrawable(dividerDrawable)
}


fun FlexboxLayout.setFlexDividerHorizontal(dividerColor: Int= Color.TRANSPARENT, dividerSize: Int=2) {
    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    val dividerDrawable = GradientDrawable().apply {
        setColor(dividerColor)
        setSize(dividerSize, dividerSize)
    }
    dividerDrawableHorizontal = dividerDrawable
}

fun FlexboxLayout.setFlexDividerVertical(dividerColor: Int= Color.TRANSPARENT, dividerSize: Int=2) {
    setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    val dividerDrawable = GradientDrawable().apply {
        setColor(dividerColor)
        setSize(dividerSize, dividerSize)
    }
    dividerDrawableVertical = dividerDrawable
}


inline fun ViewPager2.reducePagerSwipeSensitivity() {
    // Reads two private fields by name through reflection; if any lookup, access or cast fails,
    // the exception is swallowed and the pager keeps its default slop.
    try {
        // 1. 获取 ViewPager2 内部的 RecyclerView
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.setAccessible(true)
        // field[this] is Kotlin's get operator for Field.get.
        val recyclerView = recyclerViewField[this] as RecyclerView

        // 2. 通过反射将 RecyclerView 的 mTouchSlop 放大为原来的3倍
        val field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        field.setAccessible(true)
        val originalTouchSlop = field[recyclerView] as Int
        // A larger touch slop means a drag must travel farther before it counts as a swipe. Each
        // call multiplies the current value again, so two calls give nine times the original.
        field[recyclerView] = originalTouchSlop * 3
    }catch (e:Exception){}
}

/**
 * 将视图的点击区域扩展到其边界外，具体来说是扩展到其父视图的边界内。
 *
 * @param extraSpace 超出视图边界的额外空间（以像素为单位）。默认为 15dp。
 */
fun View.expandClick(extraSpace: Int = 15.dp) {
    // A view without a ViewGroup parent is left unchanged.
    val parentView = parent as? ViewGroup ?: return

    // Posted to the parent so the hit rect is read after layout; getHitRect gives the rect in the
    // parent's coordinates.
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)

        // 扩展命中区域边界
        bounds.inset(-extraSpace, -extraSpace)

        // A parent holds one TouchDelegate, so expanding a second child of the same parent
        // replaces the first child's delegate. The rect is fixed at this moment and does not
        // follow later moves.
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}

/**
 * Fragment 的 View 创建成功后执行指定的函数。
 *
 * @param fm FragmentManager，用于注册生命周期回调。
 * @param callback 在 View 创建成功后执行的函数，接受一个 View 参数。
 */
inline fun Fragment.onFragmentViewCreated(fm: FragmentManager, crossinline callback: (View) -> Unit){
    // Captured so the callback can compare against this fragment instead of the anonymous callback
    // object.
    val fragment = this
    val fragmentLifeCycle  = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            // The manager reports view creation for every fragment it holds, so other fragments
            // are ignored; after the first match, the callback unregisters itself and does not
            // fire again.
            if (f == fragment) { // 只处理当前 Fragment
                callback(v)
                fm.unregisterFragmentLifecycleCallbacks(this)
            }
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        }
    }
    // false limits the callback to fragments directly in fm, not in their child managers. commit()
    // below is asynchronous, so the callback fires later, when the re-added fragment creates its
    // view.
    fm.registerFragmentLifecycleCallbacks(fragmentLifeCycle,false)
    // 提交事务，以 "view" 为 tag 添加当前 Fragment
    fm.beginTransaction().remove(fragment).add(fragment, "view").commit()
}


/**
 * 获取颜色资源对应的颜色值
 */
@get:ColorInt
val Int.color: Int
    get() = ContextCompat.getColor(UtilsInitializer.context, this)

/**
 * 获取Drawable资源
 */
val Int.drawable: Drawable?
    get() = ContextCompat.getDrawable(UtilsInitializer.context, this)

/**
 * 为颜色设置透明度
 * @param withAlpha 透明度，范围0~1
 */
@ColorInt
fun @receiver:ColorInt Int.withAlpha(withAlpha: Float):Int{
    // Out-of-range alphas are clamped first, so 1.5 acts as 1.
    val alpha = withAlpha.coerceIn(0f, 1f)
    val colorInt = (alpha * 255).toInt()
    // Keeps the RGB bits and replaces the top byte: 0.5 gives 127, so 0xFF336699 becomes
    // 0x7F336699.
    return (this and 0x00FFFFFF) or (colorInt shl 24)
}

/**
 * formatArgs fill the format placeholders of the string resource.
 */
fun Int.resToString(vararg formatArgs:Any):String{
    return StringUtils.getString(this, *formatArgs)
}

/**
 * Resolves through the application from Utils.getApp(), with no format arguments.
 */
val Int.str: String
    get() = Utils.getApp().getString(this)

/**
 * dp 转 px（整数）
 */
fun Number.dpToPx(): Int = SizeUtils.dp2px(this.toFloat())

val Number.dpToPx: Int
    get() = dpToPx()

/**
 * Renamed on the JVM because the extension Number.dpToPx() already compiles to a static
 * dpToPx(Number) in this file class; dpToPxFloatOf below exists for the same reason.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Number): Int = dp.dpToPx()

/**
 * dp 转 px（浮点）
 */
fun Number.dpToPxFloat(): Float = applyDimension(TypedValue.COMPLEX_UNIT_DIP)

val Number.dpToPxFloat: Float
    get() = dpToPxFloat()

@JvmName("dpToPxFloatOf")
fun dpToPxFloat(dp: Number): Float = dp.dpToPxFloat()

val Number.dpF: Float
    get() = dpToPxFloat()

val Number.dpFloat: Float
    get() = dpToPxFloat()

/**
 * Despite its name, this treats the number as dp and gives the same value as dpToPx; pxF does the
 * same for the float value.
 */
val Number.px: Int
    get() = dpToPx()

val Number.pxF: Float
    get() = dpToPxFloat()

/**
 * 按单位（TypedValue.COMPLEX_UNIT_*）转换为 px
 */
fun Number.toPx(unit: Int): Float = applyDimension(unit)

/**
 * 获取颜色资源对应的颜色值
 */
@ColorInt
fun Int.getColorRes(): Int = ContextCompat.getColor(Utils.getApp(), this)

/**
 * Renamed on the JVM because the Int.getColorRes() extension compiles to the same static
 * signature.
 */
@ColorInt
@JvmName("colorResOf")
fun getColorRes(@ColorRes id: Int): Int = id.getColorRes()

/**
 * colorRes, colorOf and resToColor are further names for getColorRes.
 */
@ColorInt
fun colorRes(@ColorRes id: Int): Int = id.getColorRes()

/**
 * The getter is renamed because its default JVM name would clash with the extension function
 * getColorRes.
 */
@get:ColorInt
@get:JvmName("colorResValue")
val Int.colorRes: Int
    get() = getColorRes()

@ColorInt
fun colorOf(@ColorRes id: Int): Int = id.getColorRes()

@ColorInt
fun resToColor(@ColorRes id: Int): Int = id.getColorRes()

/**
 * 获取 Drawable 资源
 */
fun Int.getDrawableRes(): Drawable? = ContextCompat.getDrawable(Utils.getApp(), this)

@JvmName("drawableResOf")
fun getDrawableRes(@DrawableRes id: Int): Drawable? = id.getDrawableRes()

/**
 * 获取字符串资源
 */
@JvmName("resToStringOf")
fun resToString(res: Int, vararg formatArgs: Any): String = res.resToString(*formatArgs)

/**
 * getResString, getString, resString and stringRes all call resToString with no format arguments.
 */
fun getResString(@StringRes id: Int): String = id.resToString()

fun getString(@StringRes id: Int): String = id.resToString()

fun resString(@StringRes id: Int): String = id.resToString()

fun stringRes(@StringRes id: Int): String = id.resToString()

/**
 * 为颜色设置透明度，同 withAlpha
 */
@ColorInt
fun @receiver:ColorInt Int.alpha(alpha: Float): Int = withAlpha(alpha)

/**
 * 屏幕高度
 */
@get:JvmName("screenHeightValue")
val screenHeight: Int
    get() = ScreenUtils.getScreenHeight()

@JvmName("screenHeightOf")
fun screenHeight(): Int = screenHeight

/**
 * 弹窗默认宽度：屏幕高度减去 80dp
 */
fun dialogWidth(): Int = getScreenHeight() - 80.dpToPx()

/**
 * 弹窗默认高度：自适应内容
 */
fun dialogHeight(): Int = wrapContent

/**
 * Activity 的内容容器 android.R.id.content
 */
fun getContentFrame(activity: Activity): FrameLayout = activity.findViewById(android.R.id.content)

/**
 * Base of every show alias below; it assigns only when the view is not already VISIBLE.
 */
fun View?.setVisible() {
    if (this != null && this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
}

fun View?.visible() = setVisible()

fun View?.showView() = setVisible()

fun View?.show() = setVisible()

fun View?.rSetVisible() = setVisible()

fun View?.gone() = setGone()

/**
 * Despite their names, showLoadingState and resetView only make the view visible.
 */
fun View?.showLoadingState() = setVisible()

fun View?.resetView() = setVisible()

fun View?.hide() = setGone()

fun View?.hideView() = setGone()

fun View?.rSetGone() = setGone()

fun View?.invisible() = setInvisible()

fun View?.visibilityByFlag(flag: Boolean?) = setVisibilityByFlag(flag)

/**
 * 显示后淡入
 */
fun View?.fadeInVisible(duration: Long = 500L) = fadeIn(duration)

/**
 * Goes through lpHeight, so a view without layout params gets new params instead of being skipped;
 * setLayoutWidth works the same way through lpWidth.
 */
fun View?.setLayoutHeight(height: Int) {
    this?.lpHeight = height
}

fun View?.setLayoutWidth(width: Int) {
    this?.lpWidth = width
}

fun View?.setMarginTop(margin: Int) = setTopMargin(margin)

fun View?.setBgColor(@ColorInt color: Int) {
    this?.setBackgroundColor(color)
}

/**
 * 防重复点击（同 onThrottledClick）
 */
fun View?.safeClick(block: () -> Unit) = onThrottledClick(block)

/**
 * 圆角矩形纯色背景
 */
fun roundRectDrawable(@ColorInt color: Int, radius: Float): Drawable = GradientDrawable().apply {
    // No stroke and no size are set, so the shape fills its view's bounds.
    setColor(color)
    cornerRadius = radius
}

/**
 * 圆角矩形纯色背景（圆角为像素）
 */
fun View?.setCornerBackground(@ColorInt color: Int, cornerRadius: Int) {
    // Replaces any existing background with a new drawable on each call; the radius is in pixels.
    this?.background = roundRectDrawable(color, cornerRadius.toFloat())
}

/**
 * 卡片式纯色背景（8dp 圆角）
 */
fun View?.setShapeBackground(@ColorInt color: Int) = setCornerBackground(color, 8.dpToPx())

/**
 * 图标染色
 */
fun ImageView?.setTint(@ColorInt color: Int) {
    // imageTintList also tints any image set later, unlike tintImage, which tints only the
    // drawable shown at the time.
    this?.imageTintList = ColorStateList.valueOf(color)
}

/**
 * 按钮背景的参数：可用时为主色，不可用时为灰色，圆角为 cornerMax
 */
class ButtonDrawableScope {
    /**
     * Corner radius in pixels, shared by both states.
     */
    var cornerMax: Float = 0f
    @ColorInt
    var enabledColor: Int = R.color.common_main.getColorRes()
    @ColorInt
    var disabledColor: Int = R.color.c_BBBEC5.getColorRes()
}

fun buildDrawable(block: ButtonDrawableScope.() -> Unit): Drawable {
    val scope = ButtonDrawableScope().apply(block)
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_enabled), roundRectDrawable(scope.enabledColor, scope.cornerMax))
        // StateListDrawable takes the first matching entry, and an empty state set matches any
        // state, so the enabled entry must be added first or the disabled colour would always
        // show.
        addState(intArrayOf(), roundRectDrawable(scope.disabledColor, scope.cornerMax))
    }
}

/**
 * 设置 ShapeableImageView 的圆角
 */
fun ShapeableImageView.cornerRadius(radius: Int) {
    // Sets all four corners to radius pixels and keeps the rest of the current shape model.
    shapeAppearanceModel = shapeAppearanceModel.withCornerSize(radius.toFloat())
}

/**
 * 最多显示 lines 行，超出部分以省略号结尾
 */
fun TextView.setMaxLinesWithEllipsize(lines: Int) {
    // Ellipsizing is done by the platform when the text is laid out, and the text is not changed;
    // setEllipsize above rewrites the text itself instead.
    maxLines = lines
    ellipsize = android.text.TextUtils.TruncateAt.END
}
