/*
 * Shows contact search results for the text typed in the host SearchActivity. That text is pulled
 * into submitText on each resume and whenever the fragment is shown again. Each new non-empty text
 * sets the adapter's keyword, so both stay in step, and then calls load on the lc view, which
 * initDataSource bound to the view model's data source.
 */
package com.selbelia.hrplus.home.search.ui

import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.home.databinding.HomeFragmentSearchContactsBinding
import com.selbelia.hrplus.home.search.adapter.SearchContactsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchContactsFragment : BaseFragment<HomeFragmentSearchContactsBinding>(), SearchAction {

    private val viewModel: ContactViewModel by viewModel()
    private val adapter: SearchContactsAdapter by lazy { SearchContactsAdapter() }

    private var searchText: String = ""

    override fun submitText(text: String) {
        // onResume and onHiddenChanged both call this with the same activity text, so the equality
        // check stops a second identical load; an empty text is stored but starts no load.
        if (searchText == text) return
        searchText = text
        if (searchText.isNotEmpty()) {
            adapter.setKeyword(searchText)
            binding?.lc?.load(searchText)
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

    override fun initDataSource() {
        super.initDataSource()
        binding?.lc?.setDataSource(this, viewModel.dataSource)
    }

    override fun initAdapter() {
        super.initAdapter()
        binding?.lc?.addAdapter(adapter)
    }
}
