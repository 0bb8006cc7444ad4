/*
 * Runs a search screen that shows either a grid of hot apps or a keyword result list, depending on
 * what is typed in the edit field. Typing is debounced through the activity handler: each text
 * change drops any pending SEARCH_MSG and posts a new one, and onHandleMessage then calls
 * performSearch. The keyboard search action calls performSearch directly. An empty keyword asks
 * the view model for hot apps, which initData observes and lays out in the flexbox. Any other
 * keyword goes to lc, which initView wires to mAdapter and viewModel.searchAppDs.
 */
package com.selbelia.hrplus.home.search.ui

import com.selbelia.hrplus.utils.ext.getColorRes
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayout
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.home.databinding.HomeActivitySearch1Binding
import com.selbelia.hrplus.home.databinding.HomeItemSearchHotAppsBinding
import com.selbelia.hrplus.home.search.adapter.SearchAppsAdapter1
import com.selbelia.hrplus.home.search.adapter.SearchNotAppsAdapter
import com.selbelia.hrplus.home.search.vm.SearchState
import com.selbelia.hrplus.home.search.vm.SearchViewModel
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.setBgColor
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/home/search1", "search1"])
class SearchActivity1 : BaseActivity<HomeActivitySearch1Binding>() {

    private val viewModel: SearchViewModel by viewModel()
    private val mAdapter: SearchAppsAdapter1 by lazy {
        SearchAppsAdapter1()
    }
    private val mHotAdapter: SearchNotAppsAdapter by lazy {
        SearchNotAppsAdapter()
    }

    /**
     * Whether the base class shows or hides loading, this also reruns the search with the current
     * text.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        performSearch()
    }

    // An empty keyword shows the hot apps, otherwise the search results
    private fun performSearch() {
        // Trimming means text made only of spaces counts as empty and shows the hot apps instead
        // of searching.
        val keyword = binding?.etSearch?.text?.trim().toString()
        if (keyword.isEmpty()) {
            binding?.lc?.let { it.setGone() }
            binding?.msc?.let { it.setVisible() }
            viewModel.loadHotApps()
        } else {
            binding?.msc?.let { it.setGone() }
            binding?.lc?.let { it.setVisible() }
            binding?.lc?.load(keyword)
        }
    }

    override fun initData() {
        super.initData()
        // The hot list has three states: loading shows a spinner on msc, failure offers a retry
        // that reruns performSearch, and success rebuilds the flexbox items.
        viewModel.observeProperty(SearchState::hot) { asyncList ->
            asyncList.onLoading {
                binding?.msc?.showLoading()
            }
            asyncList.onFail {
                binding?.msc?.showErr {
                    performSearch()
                }
            }
            asyncList.onSuccess { list ->
                binding?.msc?.showSuccess()
                binding?.fl?.let { fl ->
                    fl.removeAllViewsInLayout()
                    list.forEachIndexed { index, item ->
                        val flexItemsBinding = HomeItemSearchHotAppsBinding.inflate(LayoutInflater.from(fl.context), fl, false)
                        // Each item is bound through the hot adapter's convert rather than a
                        // RecyclerView, so the adapter is used only to fill views.
                        mHotAdapter.convert(flexItemsBinding, item, index)
                        val lp = FlexboxLayout.LayoutParams(
                            wrapContent,
                            dpToPx(50)
                        )
                        // A basis just under half the width, with a 50 dp height, places two items
                        // in each row.
                        lp.setFlexBasisPercent(0.499f)
                        fl.addView(flexItemsBinding.root, lp)
                    }
                    // Exposure is reported once for the whole list on each successful load, with 1
                    // as the second argument.
                    ReportUtils.reportExposeApp(list, 1)
                }
            }
        }
    }

    override fun updateStatusBar() {
        super.updateStatusBar()
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        binding?.fl?.let {
            it.setBgColor(getColorRes(com.selbelia.hrplus.common.R.color.common_line8))
        }
        binding?.vBgSearch?.let {
            it.setTopMargin(BarUtils.getStatusBarHeight() + dpToPx(10))
        }
        // Focus and the soft keyboard are requested 300 ms after setup through the handler, not
        // immediately.
        handler.postDelayed({
            binding?.etSearch?.requestFocus()
            binding?.etSearch?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }, 300)
        binding?.lc?.addAdapter(mAdapter)
        binding?.lc?.setDataSource(this, viewModel.searchAppDs)
        binding?.tvCancel?.onThrottledClick {
            hideKeyboard()
            finish()
        }
        binding?.ivClear?.onThrottledClick {
            // Clearing the text fires the text watcher below, which schedules a search that then
            // shows the hot apps.
            binding?.etSearch?.setText("")
        }
        binding?.etSearch?.onTextChange {
            setAfterTextChanged {
                binding?.ivClear?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Debounce example: typing "a" and then "ab" 200 ms later removes the first
                // message, so only one search runs, 500 ms after the last keystroke.
                handler.removeMessages(SEARCH_MSG)
                handler.sendEmptyMessageDelayed(SEARCH_MSG, 500)
            }
        }
        binding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Dropping the pending message stops a second search from running after this
                // immediate one.
                handler.removeMessages(SEARCH_MSG)
                performSearch()
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // happens.
            false
        }
    }

    private fun hideKeyboard() {
        binding?.etSearch?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        when (msg.what) {
            SEARCH_MSG -> {
                performSearch()
            }
        }
    }

    companion object {
        /**
         * Message code that onHandleMessage treats as "run the search now".
         */
        const val SEARCH_MSG = 2
    }
}
