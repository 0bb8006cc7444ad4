/*
 * Runs contact requests through the repository and writes each result into its ContactState field
 * with then, whose second block copies the state with the new Async. loadTelPage and dataSource
 * instead return repository data straight to their caller and do not touch the state.
 */
package com.selbelia.hrplus.contact.vm

import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.bean.PageModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.contact.rep.ContactRepository
import com.selbelia.hrplus.db.entity.ContactTel

class ContactViewModel(private val repository: ContactRepository) : BaseViewModel<ContactState>(ContactState()) {

    fun loadContactHome() {
        then(
            runBlock = { repository.fetchIndex() },
        ) {
            copy(getContactHome = it)
        }
    }

    suspend fun loadTelPage(pageNum: Int, pageSize: Int): PageModel<ContactTel> {
        return repository.fetchPage(pageNum, pageSize)
    }

    fun loadStruct(orgCode: String) {
        then(
            runBlock = { repository.fetchStruct(orgCode) },
        ) {
            copy(getStruct = it)
        }
    }

    /**
     * pageNum is passed through unchanged, so callers must supply the page number the repository
     * expects.
     */
    fun searchUsers(likeStr: String? = "", orgId: String? = null, pageNum: Int) {
        then(
            runBlock = { repository.searchUsers(likeStr, orgId, pageNum) },
        ) {
            copy(searchContactUser = it)
        }
    }
    val dataSource = object : LoadContainer.DataSource {
        override suspend fun loadData(pageIndex: Int, params: Array<out Any?>): List<Any>? {
            // params are positional: index 0 is the keyword and index 1 is the org id, and a
            // missing or non-String entry becomes null.
            val keyword = params.getOrNull(0) as? String
            val orgId = params.getOrNull(1) as? String
            // pageIndex counts from zero here, so the +1 maps pageIndex 0 to page 1 for the
            // repository. The keyword is trimmed so that surrounding spaces do not affect the
            // search.
            return repository.searchUsers(keyword?.trim(), orgId, pageIndex + 1)
        }
    }
}
