/*
 * Provides top-level View helpers, reached from Java through the ViewUtilKt class: visibility
 * setters, keyboard hiding, a test for whether a view is fully shown, an input filter appender and
 * compound-drawable placement. isPartiallyHidden walks up the parent chain and uses indexOfChild
 * to find the siblings after the view. The drawable helpers all go through
 * setCompoundDrawablesWithDirection, whose direction constants split into single-side values 1 to
 * 4 and paired values 5 and 6.
 */
@file:JvmName("ViewUtilKt")

package com.selbelia.base.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// 通过反射将 ViewPager2 内部 RecyclerView 的滑动阈值放大 3 倍
fun ViewPager2.enlargeViewPagerTouchSlop() {
    // Reads the private fields mRecyclerView and mTouchSlop by name; if either is absent the
    // exception is swallowed and the slop stays as it was.
    try {
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerView.isAccessible = true
        val mRecyclerView = recyclerView.get(this) as RecyclerView
        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        var mTouchSlop = touchSlop[mRecyclerView] as Int
        // Each call multiplies again: 8 px becomes 24 px, and a second call makes it 72 px, so a
        // drag must travel farther before paging starts.
        mTouchSlop = mTouchSlop * 3
        touchSlop[mRecyclerView] = mTouchSlop
    } catch (e: Exception) {
    }
}

fun setInvisibleIfNotNull(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun setVisibleIfNotNull(view: View?) {
    view?.visibility = View.VISIBLE
}

fun setGoneIfNotNull(view: View?) {
    view?.visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View?.hideKeyboard() {
    if (this == null) return
    // Focus is cleared before the keyboard for this view's window token is hidden.
    clearFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.isPartiallyHidden(): Boolean {
    val boundsRect = Rect()
    // The first test needs the on-screen visible part to be at least the measured size; a 100x50
    // view showing only 100x40 returns true at once.
    val containsRect = getGlobalVisibleRect(boundsRect)
            && boundsRect.bottom - boundsRect.top >= measuredHeight
            && boundsRect.right - boundsRect.left >= measuredWidth
    return if (!containsRect) {
        true
    } else {
        var currentView: View = this
        // Climbs one ancestor per pass until the parent is no longer a ViewGroup, returning true
        // at the first ancestor that is not VISIBLE.
        while (currentView.parent != null && currentView.parent is ViewGroup) {
            val currentParent = currentView.parent as ViewGroup
            if (currentParent.visibility != View.VISIBLE) {
                return true
            }
            // Only siblings after the current one in child order are checked, as they draw later
            // by default; when indexOfChild finds nothing it returns childCount, and the loop runs
            // zero times.
            val start = indexOfChild(currentView, currentParent)
            for (i in start + 1 until currentParent.childCount) {
                val childRect = Rect()
                // This rectangle is always the original view's, not currentView's, so each level
                // tests the original view against that level's later siblings; Rect.intersects
                // ignores shared edges, so views that only touch do not count.
                getGlobalVisibleRect(childRect)
                val siblingRect = Rect()
                val otherView = currentParent.getChildAt(i)
                otherView.getGlobalVisibleRect(siblingRect)
                // 判断当前控件和兄弟控件是否存在重叠
                if (Rect.intersects(childRect, siblingRect)) {
                    return true // 存在重叠，说明有View挡在它的上面
                }
            }
            currentView = currentParent
        }
        false //没有重叠
    }
}

/**
 * 获取子View再ViewGroup的索引，找不到时返回子View数量
 */
private fun indexOfChild(view: View, viewGroup: ViewGroup): Int {
    var result = viewGroup.childCount
    for (i in 0 until viewGroup.childCount) {
        if (viewGroup.getChildAt(i) == view) {
            result = i
            break
        }
    }
    return result
}

fun EditText?.addSpaceFilter(){
    // Null receivers are ignored; the new filter is appended after the existing ones, and each
    // call adds another copy.
    this?:return
    val oldFilters = filters
    val newFilters = arrayOfNulls<InputFilter>(oldFilters.size + 1)
    for (i in newFilters.indices) {
        newFilters[i] = if (i < oldFilters.size) {
            oldFilters[i]
        } else {
            // Returning empty text drops the whole inserted chunk when it is empty or
            // containsChinese reports true; returning source accepts it unchanged.
            InputFilter { source, start, end, dest, dstart, dend ->
                if (TextUtils.isEmpty(source?.toString())||containsChinese(source.toString())) {
                    ""
                } else {
                    source
                }
            }
        }
    }
    filters = newFilters
}

/**
 * 密码输入框初始化：以密文显示，与页面“密码不可见”的初始状态一致
 */
fun EditText.initEditText() {
    transformationMethod = PasswordTransformationMethod.getInstance()
}

fun setTopDrawable(textView: TextView, drawableId: Int) {
    // The spacing is given in dp: 0 for top, 2 for left and 5 for right.
    setCompoundDrawablesWithDirection(textView, drawableId, 0, 0, TOP)
}

fun setLeftDrawable(textView: TextView, drawableId: Int) {
    setCompoundDrawablesWithDirection(textView, drawableId, 0, 2, LEFT)
}

fun setRightDrawable(textView: TextView, drawableId: Int) {
    setCompoundDrawablesWithDirection(textView, drawableId, 0, 5, RIGHT)
}

const val TOP: Int = 2
const val BOTTOM: Int = 4
const val LEFT: Int = 1
const val RIGHT: Int = 3
const val TOP_BOTTOM: Int = 6
const val LEFT_RIGHT: Int = 5

fun setCompoundDrawablesWithDirection(
    textView: TextView, drawableId01: Int = -1,  //有时候会只设置一个图片，给个默认值
    drawableId02: Int = -1, space: Int = 0, direction: Int,
) {
    var drawable01: Drawable? = null
    var drawable02: Drawable? = null
    // space is converted from dp once and applied only for the six known directions.
    val paddingSpace = dpToPxInt(space)

    // Single-side directions LEFT to BOTTOM (1..4) need a positive first id; otherwise the
    // TextView is left untouched.
    if (direction in LEFT..BOTTOM) {
        if (drawableId01 <= 0) {
            return
        }
        drawable01 = ResourceUtil.getDrawable(drawableId01)
        // setCompoundDrawables draws with the drawables' existing bounds, so each is first sized
        // to its minimum width and height.
        drawable01?.setBounds(0, 0, drawable01.minimumWidth, drawable01.minimumHeight)
    }
    // Paired directions 5 and 6 need both ids positive, so the -1 default for drawableId02 makes a
    // one-id call return early.
    if (direction in LEFT_RIGHT..TOP_BOTTOM) {
        if (drawableId01 <= 0 || drawableId02 <= 0) {
            return
        }
        drawable01 = ResourceUtil.getDrawable(drawableId01)
        drawable02 = ResourceUtil.getDrawable(drawableId02)
        drawable01?.setBounds(0, 0, drawable01.minimumWidth, drawable01.minimumHeight)
        drawable02?.setBounds(0, 0, drawable02.minimumWidth, drawable02.minimumHeight)
    }

    when (direction) {
        LEFT -> {
            textView.setCompoundDrawables(drawable01, null, null, null)
            textView.compoundDrawablePadding = paddingSpace
        }

        TOP -> {
            textView.setCompoundDrawables(null, drawable01, null, null)
            textView.compoundDrawablePadding = paddingSpace
        }

        RIGHT -> {
            textView.setCompoundDrawables(null, null, drawable01, null)
            textView.compoundDrawablePadding = paddingSpace
        }

        BOTTOM -> {
            textView.setCompoundDrawables(null, null, null, drawable01)
            textView.compoundDrawablePadding = paddingSpace
        }

        LEFT_RIGHT -> {
            textView.setCompoundDrawables(drawable01, null, drawable02, null)
            textView.compoundDrawablePadding = paddingSpace
        }

        TOP_BOTTOM -> {
            textView.setCompoundDrawables(null, drawable01, null, drawable02)
            textView.compoundDrawablePadding = paddingSpace
        }

        else -> {
            // Any other direction clears all four drawables and leaves the padding as it was.
            textView.setCompoundDrawables(null, null, null, null)
        }
    }
}
