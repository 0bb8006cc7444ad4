/*
 * Shows app-only search results, taking the keyword from SearchActivity on resume and when the
 * fragment is unhidden. submitText drops repeated text and, for non-empty text, gives the keyword
 * to the adapter and loads lc from viewModel.searchAppDs. Empty text is only recorded, so the
 * previous results stay on screen.
 */
package com.selbelia.hrplus.home.search.ui

import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.home.databinding.HomeFragmentSearchAppsBinding
import com.selbelia.hrplus.home.search.adapter.SearchAppsAdapter1
import com.selbelia.hrplus.home.search.vm.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAppsFragment : BaseFragment<HomeFragmentSearchAppsBinding>(), SearchAction {

    private val viewModel: SearchViewModel by viewModel()

    private val adapter by lazy {
        SearchAppsAdapter1()
    }

    private var keyword : String = ""

    override fun submitText(text: String) {
        // There is no isResumed check here, so the keyword is accepted even when the fragment is
        // not resumed.
        if (keyword == text) return

        keyword = text
        if (text.isNotEmpty()) {
            adapter.setKeyword(keyword)
            getBinding()?.lc?.load(keyword)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            submitText((activity as? SearchActivity)?.getSearchText() ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        submitText((activity as? SearchActivity)?.getSearchText() ?: "")
    }

    override fun initView() {
        super.initView()

        getBinding()?.lc?.apply {
            // The label makes this use the fragment's adapter property, not a same-named member
            // that lc may have inside apply.
            addAdapter(this@SearchAppsFragment.adapter)
            setDataSource(this@SearchAppsFragment, viewModel.searchAppDs)
        }
    }

}
