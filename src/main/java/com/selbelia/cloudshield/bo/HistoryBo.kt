/*
 * Records one login entry: its domain description, IP address and login time.
 */
package com.selbelia.cloudshield.bo

class HistoryBo {
    var domainDesc:String = ""
    var ip:String = ""
    var loginTime:String = ""
}
