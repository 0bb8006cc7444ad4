package com.selbelia.cloudshield.bo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selbelia.cloudshield.activity.adapters.DomainAdapter

/**
 * TYPE_DOMAIN separates these rows from CredibleDeviceBo (TYPE_DEVICE) in a shared multi-item
 * adapter.
 */
class AccountListBo
    : MultiItemEntity {
    var id = 0
    var domain: String = ""
    var domainDesc: String = ""
    var domainNo: String = ""
    override val itemType: Int
        get() =DomainAdapter.TYPE_DOMAIN
}
