/*
 * String keys that the manager module's Koin registrations use as qualifiers for its provider and
 * route fragments.
 */
package com.selbelia.hrplus.manager

object ManagerConst {
    const val MANAGER_PROVIDER_QUALIFIER = "provider/manager"

    object Path {
        const val SERVICE_ROUTE = "/manager/service"
        const val DEPARTMENT_SELECT_ROUTE = "/department/select"
        const val ORDER_ROUTE = "/manager/order"
    }
}
