/*
 * Drives ActivityState: each call runs a repository request through then and copies the resulting
 * Async into its own state field.
 */
package com.selbelia.hrplus.home.activity

import com.selbelia.hrplus.common.base.BaseViewModel

class ActivityViewModel(private val repository: ActivityRepository) :
    BaseViewModel<ActivityState>(ActivityState()) {

    fun getActivity() {
        then({ repository.fetchActivities() }, { copy(activity = it) })
    }

    fun reportActivity(ids: String?) {
        // Null ids skip the request, so reportResult stays unchanged.
        if (ids == null) return
        then({ repository.reportActivity(ids) }, { copy(reportResult = it) })
    }
}
