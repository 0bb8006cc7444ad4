/*
 * Declares the contact endpoints as a Retrofit interface. Each suspend method performs one HTTP
 * request against a path relative to the client's base URL and returns the decoded body. GET calls
 * pass their data as query parameters, while POST calls send a request object that the configured
 * converter serializes.
 */
package com.selbelia.hrplus.contact.api

import com.selbelia.hrplus.common.bean.PageModel
import com.selbelia.hrplus.contact.bean.ContactIndex
import com.selbelia.hrplus.contact.bean.ContactSearchReq
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.bean.PageReq
import com.selbelia.hrplus.contact.bean.StructBean
import com.selbelia.hrplus.db.entity.ContactTel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContactApi {

    /**
     * 获取联系人架构
     * @param orgCode 组织code
     * @return StructBean?
     */
    @GET("contacts/get/v2")
    suspend fun getContactStruct(@Query("orgCode") orgCode: String): StructBean?

    /**
     * 获取通讯录顶部的图标
     * @return ContactIndex
     */
    @GET("contacts/index")
    suspend fun fetchContactIndex(): ContactIndex

    /**
     * 通讯录搜索
     *
     * @param body ContactSearchReq
     * @return List<ContactUserBean>?
     */
    @POST("contacts/search/v2")
    suspend fun searchContacts(@Body body: ContactSearchReq): List<ContactUserBean>?

    /**
     * 获取电话簿列表
     *
     * @param body PageReq
     * @return PageModel<ContactTel>?
     */
    @POST("galaxy/mobile/app/phone/book/page")
    suspend fun fetchPhoneBookPage(@Body body: PageReq): PageModel<ContactTel>?
}
