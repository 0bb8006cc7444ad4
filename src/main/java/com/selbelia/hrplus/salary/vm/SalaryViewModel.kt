/*
 * Supplies a LoadContainer data source that, after a one-second pause, pushes fixed year labels
 * into SalaryState.
 */
package com.selbelia.hrplus.salary.vm

import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.base.BaseViewModel
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.salary.repository.SalaryRepository
import kotlinx.coroutines.delay

class SalaryViewModel(private val repository: SalaryRepository) : BaseViewModel<SalaryState>(SalaryState()) {

    val slipDs: LoadContainer.DataSource = object : LoadContainer.DataSource {
        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any?> {
            delay(1000)
            // Each load sets the same five labels, newest first, ignoring pageIndex and params.
            setState { copy(year = Async.Success(mutableListOf("2022", "2021", "2020", "2019", "2018"))) }
            // The container receives no items; only state changes.
            return arrayListOf()
        }

    }
}
