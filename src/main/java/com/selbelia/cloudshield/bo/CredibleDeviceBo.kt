package com.selbelia.cloudshield.bo

import com.chad.library.adapter.base.entity.MultiItemEntity

class CredibleDeviceBo : MultiItemEntity {
    var id = 0
    var userNo: String = ""
    var deviceName: String = ""
    var terminalType: String = ""
    var deviceMac: String = ""
    var deviceIp: String = ""
    var lastLoginTime: String = ""
    /**
     * Type 2 keeps these rows distinct from AccountListBo (type 1) when both share one adapter.
     */
    override val itemType: Int
        get() = 2
}
