/*
 * Searches contacts as the user types and opens a result's detail screen. Each text change cancels
 * any pending MSG_SEARCH and reposts it 500 ms later, so only a pause in typing reaches
 * onHandleMessage and then search, while the keyboard's search action skips the wait. search hands
 * the trimmed keyword to the adapter and to the lc list, which initViews bound to the view model's
 * data source. The field gets focus and the keyboard opens 200 ms after the listeners are set up.
 */
package com.selbelia.hrplus.contact.ui

import android.os.Message
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.KeyboardUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.contact.databinding.ContactActivitySearchBinding
import com.selbelia.hrplus.contact.ui.adapter.ContactSearchAdapter
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/contact/search"])
class ContactSearchActivity : BaseActivity<ContactActivitySearchBinding>() {

    companion object {
        const val MSG_SEARCH = 2
    }

    private val viewModel: ContactViewModel by viewModel()

    private lateinit var mAdapter: ContactSearchAdapter

    /**
     * Each loading change also re-runs search with the current text, which does nothing while the
     * field is empty.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        search()
    }

    private fun search() {
        val key = binding?.etSearch?.text?.trim().toString()
        // Empty or all-space input never reaches the adapter or the list.
        if (key.isEmpty()) {
            return
        }
        mAdapter.setKeyword(key)
        binding?.lc?.load(key)
    }

    private fun hideKeyboard() {
        binding?.etSearch?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        if (MSG_SEARCH == msg.what) {
            search()
        }
    }

    override fun initViews() {
        super.initViews()
        binding?.lc?.setDataSource(this, viewModel.dataSource)
    }

    override fun initListeners() {
        super.initListeners()
        // search reads mAdapter, so it must not run before this assignment.
        mAdapter = ContactSearchAdapter()
        binding?.lc?.addAdapter(mAdapter)
        binding?.tvCancel?.onThrottledClick {
            hideKeyboard()
            finish()
        }
        binding?.ivClear?.onThrottledClick {
            binding?.etSearch?.setText("")
        }
        binding?.etSearch?.onTextChange {
            setAfterTextChanged {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not
                // shift when the icon appears.
                binding?.ivClear?.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                handler.removeMessages(MSG_SEARCH)
                handler.sendEmptyMessageDelayed(MSG_SEARCH, 500L)
            }
        }
        binding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handler.removeMessages(MSG_SEARCH)
                search()
            }
            // Returning false leaves the action to the editor's default handling.
            false
        }
        mAdapter.onItemClick {
            // Sends the clicked item under USER_KEY, the key that ContactMemberActivity reads at
            // /contact/info.
            RouterUtils.go(
                "/contact/info",
                bundle = bundleOf(ContactMemberActivity.USER_KEY to it)
            )
        }
        handler.postDelayed({
            binding?.etSearch?.requestFocus()
            binding?.etSearch?.let { KeyboardUtils.showSoftInput(it) }
        }, 200L)
    }

}
