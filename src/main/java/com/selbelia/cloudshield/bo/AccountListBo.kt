package com.selbelia.cloudshield.bo

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Type 1 separates these rows from CredibleDeviceBo (type 2) in a shared multi-item adapter.
 */
class AccountListBo
    : MultiItemEntity {
    var id = 0
    var domain: String = ""
    var domainDesc: String = ""
    var domainNo: String = ""
    override val itemType: Int
        get() =1
}
