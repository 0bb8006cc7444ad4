/*
 * Registers the manager module's objects with Koin when androidx.startup runs this initializer,
 * after the initializers listed by InitUtil. It registers one shared repository built on a
 * qualified Retrofit instance, a view model resolved through Koin, and qualified factories for the
 * department-select provider and two route fragments.
 */
package com.selbelia.hrplus.manager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.domain.service.provider.DepartmentSelectProvider
import com.selbelia.hrplus.manager.repository.ManagerServiceRepository
import com.selbelia.hrplus.manager.ui.ManagerServiceFragment
import com.selbelia.hrplus.manager.ui.SelectDepartmentFragment
import com.selbelia.hrplus.manager.ui.provider.ManagerProvider
import com.selbelia.hrplus.manager.vm.ManagerServiceViewModel
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.utils.InitUtil
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

class ManagerInit : Initializer<Unit> {

    override fun create(context: Context) {
        setupKoin(context)
    }

    fun setupKoin(context: Context) {
        declareModule {
            // Single means one repository instance is shared, and the qualified get requires a
            // definition named by NetUtils.retrofitQualifier when it is first resolved.
            single<ManagerServiceRepository> {
                ManagerServiceRepository(
                    get(
                        NetUtils.retrofitQualifier
                    )
                )
            }
            // The qualifier picks this implementation among possible DepartmentSelectProvider
            // bindings, with a new instance on each lookup.
            factory<DepartmentSelectProvider>(named(ManagerConst.MANAGER_PROVIDER_QUALIFIER)) { ManagerProvider() }
            viewModel {
                ManagerServiceViewModel(get())
            }
            // Fragments are looked up by route string, and factory gives a fresh Fragment on each
            // lookup.
            factory<Fragment>(named(ManagerConst.Path.SERVICE_ROUTE)) { ManagerServiceFragment() }
            factory<Fragment>(named(ManagerConst.Path.DEPARTMENT_SELECT_ROUTE)) { SelectDepartmentFragment() }
        }
    }

    /**
     * androidx.startup runs these initializers before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = InitUtil.dependencies()
}
