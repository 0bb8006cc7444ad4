/*
 * Body for the boss-view overview POST, scoped by orgCode.
 */
package com.selbelia.hrplus.manager.bean

data class ManagerFunReq(val orgCode: String? = null,
                             )
