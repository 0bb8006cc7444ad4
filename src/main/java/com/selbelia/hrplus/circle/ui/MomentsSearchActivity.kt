/*
 * Runs the moments search screen, where typing, the keyboard's search action and tapped history
 * chips all lead to performSearch. Typing is debounced by posting MSG_SEARCH on the activity
 * handler, which onHandleMessage turns into a search. performSearch hides the history group, shows
 * the container and gives the current key to one lazily created MomentListFragment. That fragment
 * is added on the first search and refreshed on later ones, and activity results are forwarded to
 * it.
 */
package com.selbelia.hrplus.circle.ui

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.noober.background.drawable.DrawableCreator
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.databinding.CircleActivityMomentsSearchBinding
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.fadeIn
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.withArguments
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/moments/search"])
class MomentsSearchActivity : BaseActivity<CircleActivityMomentsSearchBinding>() {

    private val viewModel by viewModel<MomentViewModel>()

    /**
     * Every call, whether it shows or hides loading, also runs a search with the current text.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        performSearch()
    }

    /**
     * Lazy, so every search and every forwarded result uses this one fragment instance.
     */
    private val fragment by lazy {
        MomentListFragment().withArguments("key" to "search")
    }

    private fun performSearch() {
        val key = binding?.etSearch?.text.toString()
        binding?.gSearchHistory?.setGone()
        binding?.flContainer?.fadeIn()
        fragment.dataArgs = arrayOf(key)
        // The first search attaches the list fragment to fl_container. Later searches reuse that
        // instance and refresh it. dataArgs is set beforehand in both cases, so either path uses
        // the current key.
        if (!fragment.isAdded) {
            FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_container)
        } else {
            fragment.refresh(true)
        }
    }

    private fun hideKeyboard() {
        binding?.etSearch?.let { KeyboardUtils.hideSoftInput(it) }
    }

    private fun showSearchHistory(values: List<String>) {
        // Clears the existing chips first, so calling this again replaces the list rather than
        // adding to it.
        binding?.flHistory?.removeAllViewsInLayout()
        values.forEach { s ->
            val tv = TextView(this)
            tv.textSize = 12f
            tv.setSingleLine()
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.text = s
            tv.setPadding(8.dpToPx(), 3.dpToPx(), 8.dpToPx(), 3.dpToPx())
            tv.background = DrawableCreator.Builder()
                .setSolidColor(getColorRes(com.selbelia.resource.R.color.c_F6F6F6))
                .setCornersRadius(20.dpToPxFloat())
                .build()
            // A tap fills the search box with that entry and searches at once.
            tv.onThrottledClick {
                binding?.etSearch?.setText(s)
                performSearch()
            }
            binding?.flHistory?.addView(tv)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on whether or not a search has attached the fragment yet.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        // MSG_SEARCH arrives here 500 ms after the last text change, once no newer edit has
        // removed it.
        if (MSG_SEARCH == msg.what) {
            performSearch()
        }
    }

    override fun initViews() {
        super.initViews()
        // Reading the Koin delegate creates the view model here instead of on first use.
        viewModel
    }

    override fun initListeners() {
        super.initListeners()
        // Focusing the box and opening the keyboard wait 300 ms, posted on the same handler used
        // for searches.
        handler.postDelayed({ showKeyboardOnFocus() }, 300)

        binding?.tbTitle?.onLeftClick {
            hideKeyboard()
            finish()
        }
        binding?.tbTitle?.onRightClick {
            hideKeyboard()
            finish()
        }
        binding?.ivClear?.onThrottledClick {
            binding?.etSearch?.setText("")
        }
        binding?.etSearch?.onTextChange {
            // The clear icon is shown only while the box holds text, and clearing it also counts
            // as an edit that schedules a search.
            setAfterTextChanged { editable ->
                binding?.ivClear?.visibility = if (!(editable.isNullOrEmpty())) View.VISIBLE else View.GONE
                // Debounce: search once typing has paused for 500 ms
                handler.removeMessages(MSG_SEARCH)
                handler.sendEmptyMessageDelayed(MSG_SEARCH, 500)
            }
        }
        binding?.etSearch?.setOnEditorActionListener { v, actionId, event -> handleEditorAction(v, actionId, event) }
    }

    private fun showKeyboardOnFocus() {
        binding?.etSearch?.requestFocus()
        binding?.etSearch?.let { KeyboardUtils.showSoftInput(it) }
    }

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Drops any pending debounced search so this action does not search again 500 ms
            // later.
            handler.removeMessages(MSG_SEARCH)
            performSearch()
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    companion object {
        /**
         * The message code shared by the debounce in the text listener, the editor action and
         * onHandleMessage.
         */
        const val MSG_SEARCH = 2
    }

}
