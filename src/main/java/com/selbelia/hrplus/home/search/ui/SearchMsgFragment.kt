/*
 * Runs message search only while the fragment is resumed. submitText stores the text and loads it
 * at once if resumed, otherwise it sets pendingLoad so the next onResume runs that load once;
 * empty text never loads.
 */
package com.selbelia.hrplus.home.search.ui

import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.home.databinding.HomeFragmentSearchMsgBinding
import com.selbelia.hrplus.home.search.adapter.SearchMsgAdapter
import com.selbelia.hrplus.home.search.vm.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @describe：信息搜索
 *
 */
class SearchMsgFragment : BaseFragment<HomeFragmentSearchMsgBinding>(), SearchAction {

    private val viewModel: SearchViewModel by viewModel()

    private val adapter: SearchMsgAdapter by lazy { SearchMsgAdapter() }

    private var searchText: String = ""

    private var pendingLoad: Boolean = false

    private fun loadSearchResults(){
        if (searchText.isNotEmpty()) {
            binding?.lc?.load(searchText)
        }
    }

    /**
     * There is no same-text check, so each call while resumed reloads; while not resumed, later
     * calls overwrite the text, so only the last one is loaded.
     */
    override fun submitText(text: String) {
        searchText = text
        // Only load while visible; otherwise the text is kept for later
        if (isResumed){
            pendingLoad = false
            loadSearchResults()
        } else {
            pendingLoad = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoad) {
            // Clearing the flag before loading keeps later resumes from repeating the load.
            pendingLoad = false
            loadSearchResults()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        binding?.lc?.addAdapter(adapter)
    }
}
