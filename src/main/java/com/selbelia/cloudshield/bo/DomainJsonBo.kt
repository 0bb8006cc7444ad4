/*
 * Wraps a nullable list of DomainBo entries, which stays null until assigned.
 */
package com.selbelia.cloudshield.bo

class DomainJsonBo {
    var data:List<DomainBo>? = null
}
