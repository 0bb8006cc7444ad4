package com.selbelia.cloudshield.bo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selbelia.cloudshield.activity.adapters.DomainAdapter

class CredibleDeviceBo : MultiItemEntity {
    var id = 0
    var userNo: String = ""
    var deviceName: String = ""
    var terminalType: String = ""
    var deviceMac: String = ""
    var deviceIp: String = ""
    var lastLoginTime: String = ""
    /**
     * TYPE_DEVICE keeps these rows distinct from AccountListBo (TYPE_DOMAIN) when both share one
     * adapter.
     */
    override val itemType: Int
        get() = DomainAdapter.TYPE_DEVICE
}
