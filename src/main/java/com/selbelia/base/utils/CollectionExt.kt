/*
 * Null-tolerant collection helpers: emptiness checks, copying or merging ArrayLists and Lists into
 * new lists, swapping elements, and joining a string map into one string. Copy and merge always
 * return a new ArrayList, so callers can change the result without touching the receiver or the
 * argument. joinParams and joinValues follow the map's iteration order and skip entries whose
 * value is empty.
 */
@file:JvmName("CollectionExt")

package com.selbelia.base.utils

import android.text.TextUtils
import java.util.Collections

fun <T : Collection<*>?> T?.isNotEmpty(): Boolean {
    return !isNullOrEmpty()
}

/**
 * 此方法参数传递有限制，只能传 集合 或者 null
 */
fun <T : Collection<*>?> T?.isNullOrEmpty(): Boolean {
    // A null receiver counts as empty, so isNotEmpty returns false for null.
    return this == null || this.isEmpty()
}

/**
 * This is a shallow copy: the new list holds the same element references, and a null receiver
 * gives an empty list.
 */
fun <T> ArrayList<T>?.copyList(): ArrayList<T> {
    val retList = ArrayList<T>()
    if (this != null) {
        retList.addAll(this)
    }
    return retList
}

fun <T> ArrayList<T>?.orEmptyList(): ArrayList<T> {
    return this ?: ArrayList()
}

/**
 * 用&和=来连接所有参数
 */
fun joinParams(sortMap: Map<String, String>): String {
    // Builds "k1=v1&k2=v2" in iteration order. For example, {a=1, b=, c=3} gives "a=1&c=3" because
    // the empty value of b is skipped.
    val sb = StringBuilder()
    for (item in sortMap) {
        sb.apply {
            var currentKey = item.key
            var currentValue = item.value
            if (currentKey == null && currentKey == "") continue;
            if (currentValue == "" || currentValue == null) continue; else {
                // The & is left out only while nothing has been appended yet, so a skipped first
                // entry does not leave a leading separator.
                if (TextUtils.isEmpty(sb)) {
                    append("${currentKey}=${currentValue}")
                    continue
                }
                append("&${currentKey}=${currentValue}")
            }
        }
    }
    return sb.toString()
}

/**
 * 用所有value连接串联起来
 */
fun joinValues(sortMap: Map<String, String>): String {
    // Values are joined with no separator. For example, {a=1, b=, c=3} gives "13".
    val sb = StringBuilder()
    for (item in sortMap) {
        sb.apply {
            var currentKey = item.key
            var currentValue = item.value
            if (currentKey == null && currentKey == "") continue;
            if (currentValue == "" || currentValue == null) continue; else {
                append(currentValue)
            }
        }
    }
    return sb.toString()
}

fun MutableList<*>.swap(fromPosition: Int, toPosition: Int) {
    // Collections.swap throws IndexOutOfBoundsException if either position is out of range.
    Collections.swap(this, fromPosition, toPosition)
}

/**
 * ArrayList用的合并数据方法
 *
 * @receiver     原始数据
 * @param list   要合并的数据
 * @param clean  是否清除原始数据
 */
@JvmOverloads
fun <T> ArrayList<T>?.mergeArrayLists(
    list: List<T>? = listOf(),
    clean: Boolean? = false
): ArrayList<T> {
    // When clean.isTrue() holds, the receiver's items are left out. Otherwise the result is the
    // receiver's items followed by list's items, so [1,2] merged with [3] gives [1,2,3].
    val mList = ArrayList<T>()
    if (!clean.isTrue()) mList.addAll(this.orEmptyList())
    mList.addAll(list.orEmpty())
    return mList
}

/**
 * List用的合并数据方法
 *
 * @receiver     原始数据
 * @param list   要合并的数据
 * @param clean  是否清除原始数据
 */
@JvmOverloads
fun <T> List<T>?.mergeLists(
    list: List<T>? = listOf(),
    clean: Boolean? = false
): List<T> {
    // Works like mergeArrayLists but accepts read-only Lists, and still builds a fresh ArrayList.
    val mList = ArrayList<T>()
    if (!clean.isTrue()) mList.addAll(this.orEmpty())
    mList.addAll(list.orEmpty())
    return mList
}
