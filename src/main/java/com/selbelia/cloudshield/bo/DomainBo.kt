/*
 * Describes one domain; defaultSelect is an Int that defaults to 0.
 */
package com.selbelia.cloudshield.bo

class DomainBo {
    var id:Int = 0
    var domainDesc:String = ""
    var domain:String = ""
    var defaultSelect:Int = 0
}
