/*
 * Holds salary state: year labels wrapped in Async, starting Uninitialized.
 */
package com.selbelia.hrplus.salary.vm

import com.selbelia.hrplus.common.base.Async

data class SalaryState(
    val year: Async<List<String>> = Async.Uninitialized
)
