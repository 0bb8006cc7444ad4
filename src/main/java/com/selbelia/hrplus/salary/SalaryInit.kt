/*
 * Registers the salary module's Koin bindings at app startup: one shared repository built from an
 * injected Retrofit, and a view model factory that receives that repository.
 */
package com.selbelia.hrplus.salary

import android.content.Context
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.salary.repository.SalaryRepository
import com.selbelia.hrplus.salary.vm.SalaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

class SalaryInit : Initializer<Unit> {
    override fun create(context: Context) {
        loadKoinModules(context)
    }

    fun loadKoinModules(context: Context) {
        declareModule {

            single { SalaryRepository(get()) }

            viewModel { SalaryViewModel(get()) }
        }
    }

    /**
     * The list is empty, so no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()
}
