/*
 * Shows an empty-state screen with a title bar, an image and a message, each read from the
 * fragment's arguments under the keys "img", "text" and "title", with built-in defaults. Three
 * property delegates read their argument on first access and cache it, so later changes to the
 * arguments are not picked up. initView then fills the views: it sets the title, makes the left
 * button finish the host activity, and shows the none state.
 */
package com.selbelia.hrplus.circle.ui

import androidx.fragment.app.Fragment
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.databinding.CommonViewListTitleBinding
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.utils.ext.UNINITIALIZED_VALUE
import com.selbelia.hrplus.utils.ext.getDrawableRes
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MomentsEmptyFragment : BaseFragment<CommonViewListTitleBinding>() {

    /**
     * Keeps the result in cachedValue, using UNINITIALIZED_VALUE as a sentinel compared by
     * identity. Once a value is stored, it is returned without reading the arguments again, and
     * setValue simply overwrites the cache.
     */
    private val imgDelegate = object : ReadWriteProperty<Fragment, Int> {

        // 缓存值
        private var cachedValue: Any? = UNINITIALIZED_VALUE

        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            if (cachedValue !== UNINITIALIZED_VALUE) return cachedValue as Int

            val key = "img"
            // Missing arguments, a missing key or a value that is not an Int all fall back to
            // common_state_empty.
            val value = thisRef.arguments?.get(key) as? Int ?: R.mipmap.common_state_empty
            cachedValue = value
            return value
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            cachedValue = value
        }
    }

    private val img by imgDelegate

    private val textDelegate = object : ReadWriteProperty<Fragment, String> {

        // 缓存值
        private var cachedValue: Any? = UNINITIALIZED_VALUE

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
            if (cachedValue !== UNINITIALIZED_VALUE) return cachedValue as String

            val key = "text"
            // A missing or non-String value falls back to a fixed default message.
            val value = thisRef.arguments?.get(key) as? String ?: "正在疯狂开发中，敬请期待！"
            cachedValue = value
            return value
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
            cachedValue = value
        }
    }

    private val text by textDelegate

    private val titleDelegate = object : ReadWriteProperty<Fragment, String> {

        // 缓存值
        private var cachedValue: Any? = UNINITIALIZED_VALUE

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
            if (cachedValue !== UNINITIALIZED_VALUE) return cachedValue as String

            val key = "title"
            val value = thisRef.arguments?.get(key) as? String ?: ""
            cachedValue = value
            return value
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
            cachedValue = value
        }
    }

    private val title by titleDelegate

    override fun initView() {
        super.initView()
        binding?.tbTitle?.setTitle(title)
        binding?.tbTitle?.onLeftClick {
            activity?.finish()
        }

        // If getDrawableRes gives null for img, it tries again with the default empty-state image
        // before passing the result to showNone.
        binding?.lc?.msc?.showNone(getDrawableRes(img)
                ?:getDrawableRes(R.mipmap.common_state_empty),text)
    }
}
