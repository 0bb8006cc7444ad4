/*
 * Runs a search screen with two modes chosen from the text field. When the trimmed text is empty
 * it shows a grid of hot apps loaded through the view model; otherwise it shows three tabbed
 * result pages and hands the text to the visible page. performSearch is the single entry point for
 * both modes, reached from the debounce message, the keyboard search action, the error-retry
 * button and showLoading. Typing schedules MSG_SEARCH 500 ms ahead and cancels any pending one, so
 * only the last pause triggers a search.
 */
package com.selbelia.hrplus.home.search.ui

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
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
import com.selbelia.hrplus.home.databinding.HomeActivitySearchBinding
import com.selbelia.hrplus.home.databinding.HomeItemSearchHotAppsBinding
import com.selbelia.hrplus.home.search.adapter.SearchNotAppsAdapter
import com.selbelia.hrplus.home.search.adapter.SearchPageAdapter
import com.selbelia.hrplus.home.search.vm.SearchState
import com.selbelia.hrplus.home.search.vm.SearchViewModel
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setPaddingBottom
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.hrplus.utils.ext.showLoadingState
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/home/search", "search"])
class SearchActivity: BaseActivity<HomeActivitySearchBinding>() {
    companion object {
        /**
         * Handler message code for the debounced search; removeMessages uses it to drop a pending
         * search before scheduling a new one.
         */
        const val MSG_SEARCH = 2
    }

    private val viewModel: SearchViewModel by viewModel()

    private val mPagerAdapter by lazy { SearchPageAdapter(this) }
    private val mHotAdapter by lazy { SearchNotAppsAdapter() }

    /**
     * The flag is not read; any call simply re-runs performSearch, so the current text decides
     * whether hot apps or results reload.
     */
    override fun showLoading(showLoading: Boolean) {
        performSearch()
    }

    private fun performSearch() {
        // Trimmed, so text of only spaces counts as empty and shows the hot-apps view.
        val searchText = binding?.etSearch?.text?.trim().toString()
        if (searchText.isEmpty()) {
            binding?.gSearch?.gone()
            binding?.msc?.showLoadingState()
            viewModel.loadHotApps()
        } else {
            // Only the page at the pager's current index (0 if unknown) gets the text, and only if
            // its fragment implements SearchAction; the untrimmed text is passed, and other tabs
            // are not updated here.
            binding?.msc?.gone()
            binding?.gSearch?.showLoadingState()
            (mPagerAdapter.fragments[binding?.vp?.currentItem.intOrDefault(0)] as? SearchAction)?.submitText(
                binding?.etSearch?.text.toString()
            )
        }
    }

    /**
     * Returns the raw, untrimmed text, or an empty string when the binding is gone.
     */
    fun getSearchText(): String {
        return binding?.etSearch?.text?.toString() ?: ""
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Title order must match the pager's page order, because a title's index is passed
            // straight to selectPage.
            private val titles = arrayOf(
                R.string.synthesis.resToString(),
                R.string.application.resToString(),
                R.string.contact_people.resToString(),
            )

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = dpToPxFloat(10)
                indicator.lineWidth = dpToPxFloat(28)
                // In this mode the line is drawn at the fixed 28 dp width rather than the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(com.selbelia.hrplus.common.R.color.common_main.getColorRes())
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.selectedColor = com.selbelia.hrplus.common.R.color.common_main.getColorRes()
                titleView.normalColor = R.color.c_66000000.getColorRes()
                titleView.text = titles[index]
                titleView.textSize = 14f
                titleView.setPaddingBottom(dpToPx(5))
                // Switching the pager page fires the page callback registered in initView, which
                // moves the indicator.
                titleView.onThrottledClick {
                    selectPage(index)
                }
                return titleView
            }
        }
        binding?.miTabs?.navigator = commonNavigator
    }

    fun selectPage(index: Int) {
        binding?.vp?.currentItem = index
    }

    /**
     * setText fires the text watcher, so a search follows after the 500 ms debounce.
     */
    fun setSearchText(text: String) {
        binding?.etSearch?.setText(text)
    }

    /**
     * Arrives when the debounce delay expires without further typing.
     */
    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        when (msg.what) {
            MSG_SEARCH -> {
                performSearch()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The retry action calls performSearch, which reloads hot apps only if the field is still
        // empty.
        viewModel.observeProperty(SearchState::hot) {
            it.onLoading {
                binding?.msc?.showLoading()
            }
            it.onFail {
                binding?.msc?.showErr {
                    performSearch()
                }
            }
            it.onSuccess {
                binding?.msc?.showSuccess()
                binding?.fl?.run {
                    // Clears earlier items so repeated successes do not stack duplicates.
                    removeAllViewsInLayout()
                    it.forEachIndexed { index, bean ->
                        val binding = HomeItemSearchHotAppsBinding.inflate(LayoutInflater.from(context), this, false)
                        mHotAdapter.convert(binding, bean, index)
                        val layoutParams = FlexboxLayout.LayoutParams(
                            wrapContent, dpToPx(50)
                        ).apply {
                            // Each item takes just under half the row width: two items use 0.998
                            // of it, so two fit per line despite rounding.
                            setFlexBasisPercent(0.499f)
                        }
                        addView(binding.root, layoutParams)
                    }
                    // Reports exposure of the whole list just rendered, with 1 as the second
                    // argument.
                    ReportUtils.reportExposeApp(it, 1)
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
        // The status bar is made transparent in updateStatusBar, so the search bar is pushed down
        // by its height plus 10 dp.
        binding?.vBgSearch?.setTopMargin(
            dpToPx(10) + BarUtils.getStatusBarHeight()
        )
        // Focus and the soft keyboard are requested 300 ms after setup rather than immediately.
        handler.postDelayed({
            binding?.etSearch?.requestFocus()
            binding?.etSearch?.let(KeyboardUtils::showSoftInput)
        }, 300)

        binding?.vp?.adapter = mPagerAdapter
        initIndicator()
        // The tab indicator is not tied to ViewPager2 by itself, so each scroll and selection
        // event is relayed to it here.
        binding?.vp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding?.miTabs?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding?.miTabs?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding?.miTabs?.onPageSelected(position)
            }
        })
        // Clearing the text goes through the text watcher and so switches back to hot apps after
        // the debounce.
        binding?.ivClear?.onThrottledClick {
            binding?.etSearch?.setText("")
        }
        binding?.tvCancel?.onThrottledClick {
            hideKeyboard()
            finish()
        }

        binding?.etSearch?.onTextChange {
            setAfterTextChanged {
                // isInvisible keeps the icon's space in the layout while hiding it for empty text.
                binding?.ivClear?.isInvisible = it.isNullOrEmpty()
                // Debounce: search only after typing pauses
                handler.removeMessages(MSG_SEARCH)
                handler.sendEmptyMessageDelayed(MSG_SEARCH, 500)
            }
        }
        binding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cancels the pending debounced search so the search action does not run the
                // search twice.
                handler.removeMessages(MSG_SEARCH)
                performSearch()
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    /**
     * Called before finish so the keyboard does not stay open after the screen closes.
     */
    private fun hideKeyboard() {
        binding?.etSearch?.let(KeyboardUtils::hideSoftInput)
    }
}
