/*
 * Offers thin suspend wrappers over ContactApi, which is created from the injected Retrofit on the
 * first call. Every call except fetchIndex replaces a null response with an empty value, so
 * callers get an empty StructBean, an empty list or an empty page instead of null.
 */
package com.selbelia.hrplus.contact.rep

import com.selbelia.hrplus.common.bean.PageModel
import com.selbelia.hrplus.contact.api.ContactApi
import com.selbelia.hrplus.contact.bean.ContactIndex
import com.selbelia.hrplus.contact.bean.ContactSearchReq
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.bean.PageReq
import com.selbelia.hrplus.contact.bean.StructBean
import com.selbelia.hrplus.db.entity.ContactTel
import retrofit2.Retrofit

/**
 * 通讯录数据仓库：组织架构、通讯录首页、人员搜索与电话簿分页
 */
class ContactRepository(private val retrofit: Retrofit) {

    private val mApi by lazy { retrofit.create(ContactApi::class.java) }

    suspend fun fetchIndex(): ContactIndex = mApi.fetchContactIndex()

    suspend fun fetchStruct(orgCode: String): StructBean = mApi.getContactStruct(orgCode) ?: StructBean()

    /**
     * 搜索人员，pageNum 从 1 开始
     */
    suspend fun searchUsers(likeStr: String?, orgId: String?, pageNum: Int, pageSize: Int = PAGE_SIZE): List<ContactUserBean> =
        mApi.searchContacts(ContactSearchReq(likeStr = likeStr, orgId = orgId, pageNum = pageNum, pageSize = pageSize)) ?: emptyList()

    /**
     * The empty page echoes the requested page number and size with zero totals. For example, page
     * 3 of size 20 gives PageModel([], 3, 20, 0, 0).
     */
    suspend fun fetchPage(pageNum: Int, pageSize: Int): PageModel<ContactTel> =
        mApi.fetchPhoneBookPage(PageReq(pageNum, pageSize)) ?: PageModel(emptyList(), pageNum, pageSize, 0, 0)

    companion object {
        const val PAGE_SIZE = 20
    }
}
