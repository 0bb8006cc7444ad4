/*
 * Shows the combined search results for the keyword typed in the hosting SearchActivity. Whenever
 * the fragment resumes or becomes visible again, it reads the activity's search text and passes it
 * to submitText. That call ignores repeats, gives the keyword to the apps and contacts adapters
 * and starts a load on lc, which feeds four adapters from viewModel.searchAllDs. Tapping a section
 * in typeAdapter asks the activity to switch to page 1 or page 2.
 */
package com.selbelia.hrplus.home.search.ui

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.home.databinding.HomeFragmentSearchAllBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.search.adapter.SearchAllTypeAdapter
import com.selbelia.hrplus.home.search.adapter.SearchAllTypeBottomAdapter
import com.selbelia.hrplus.home.search.adapter.SearchAppsAdapter1
import com.selbelia.hrplus.home.search.adapter.SearchContactsAdapter
import com.selbelia.hrplus.home.search.vm.SearchViewModel
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setInvisible
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAllFragment : BaseFragment<HomeFragmentSearchAllBinding>(), SearchAction {

    private val viewModel: SearchViewModel by viewModel()

    private val contactsAdapter by lazy {
        SearchContactsAdapter()
    }

    private val appsAdapter by lazy {
        SearchAppsAdapter1()
    }

    private val typeAdapter by lazy {
        SearchAllTypeAdapter()
    }

    private val typeBottomAdapter by lazy {
        SearchAllTypeBottomAdapter()
    }

    /**
     * Last keyword that was accepted. It starts empty, so an empty first submission returns early
     * and the results group keeps its initial visibility.
     */
    private var keyword : String = ""

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
    }

    /**
     * Returns "" when the fragment has no activity or the activity is not a SearchActivity, and
     * submitText treats "" as a cleared search.
     */
    private fun getKeywordFromActivity() : String {
        return (activity as? SearchActivity)?.getSearchText() ?: ""
    }

    private fun showHistory(list: List<String>) {
        // Old chips are removed first so repeated calls rebuild the list instead of adding
        // duplicates.
        getBinding()?.flHistory?.removeAllViewsInLayout()
        list.forEach { item ->
            val tv = TextView(activity)
            tv.isSingleLine = true
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.text = item
            tv.textSize = 14F
            tv.setTextColor(ColorUtils.getColor(R.color.c_66000000))
            tv.setPadding(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7))
            tv.background =
                DrawableCreator.Builder()
                    .setSolidColor(Color.WHITE)
                    .setCornersRadius(8.dpToPxFloat()).build()
            // A tapped chip fills the activity's search field and is also submitted here directly.
            tv.onThrottledClick {
                (activity as? SearchActivity)?.setSearchText(item)
                submitText(item)
            }
            getBinding()?.flHistory?.addView(tv)
        }
    }

    override fun submitText(text: String) {
        // Duplicate text is dropped. A call made while not resumed returns before keyword changes,
        // so onResume later submits the same text again.
        if (keyword == text) return
        if (!isResumed) return

        keyword = text
        // Non-empty text shows the result group and starts a load. Both adapters get the keyword
        // before lc.load runs.
        if (text.isNotEmpty()) {
            getBinding()?.gSearchResult?.setVisible()
            contactsAdapter.setKeyword(keyword)
            appsAdapter.setKeyword(keyword)
            getBinding()?.lc?.load(keyword)
        } else {
            // Empty text only hides the result group. Because keyword becomes "", the next
            // non-empty text passes the duplicate check and reloads.
            getBinding()?.gSearchResult?.setInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Re-syncs with the activity's current text when the fragment is shown again.
            submitText(getKeywordFromActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        submitText(getKeywordFromActivity())
    }

    override fun initData() {
        super.initData()
        // access the view model so it is created here
        viewModel
    }

    override fun initView() {
        super.initView()

        // Load-more is turned off on lc's refresh layout.
        getBinding()?.lc?.refresh?.setEnableLoadMore(false)
        getBinding()?.lc?.apply {
            // All four adapters are registered before setDataSource binds viewModel.searchAllDs,
            // with this fragment passed as the owner.
            addAdapter(appsAdapter)
            addAdapter(contactsAdapter)
            addAdapter(typeAdapter)
            addAdapter(typeBottomAdapter)
            setDataSource(this@SearchAllFragment, viewModel.searchAllDs)
        }
        // The click passes a class. AppBean selects page 1 and ContactUserBean selects page 2. Any
        // other class does nothing.
        typeAdapter.setOnClick {
            if (it == AppBean::class.java) {
                (activity as? SearchActivity)?.selectPage(1)
            } else if (it == ContactUserBean::class.java) {
                (activity as? SearchActivity)?.selectPage(2)
            }
        }
    }

}
