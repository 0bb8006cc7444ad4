/*
 * Holds the contact screen's three request results, each an Async that starts Uninitialized until
 * the matching view-model call replaces it by copy.
 */
package com.selbelia.hrplus.contact.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.contact.bean.ContactIndex
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.bean.StructBean

data class ContactState(
    val getStruct: Async<StructBean> = Async.Uninitialized,
    val getContactHome: Async<ContactIndex> = Async.Uninitialized,

    val searchContactUser: Async<List<ContactUserBean>> = Async.Uninitialized,
)
