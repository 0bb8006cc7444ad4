/*
 * Holds one device row: its id, name, OS type and last login time.
 */
package com.selbelia.cloudshield.bo

class DeviceListBo {
    var deviceId:String = ""
    var deviceName : String = ""
    var osType:String = ""
    var lastLoginTime:String = ""
}
