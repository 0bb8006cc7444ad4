/*
 * Builds a CheckInViewModel on demand by resolving it through Koin in the fragment's Koin scope,
 * so an instance can serve wherever a producer function of the view model is expected.
 */
package com.selbelia.hrplus.map.checkin.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selbelia.hrplus.map.checkin.vm.CheckInViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckInViewModelProvider(
            private val fragment: Fragment,
            private val qualifier: Qualifier?,
            private val ownerProducer: () -> ViewModelStoreOwner,
            private val extrasProducer: (() -> CreationExtras)?,
            private val parameters: (() -> ParametersHolder)?
        ):()->CheckInViewModel{
    /**
     * Owner and extras are read afresh on each call; without an extras producer the fragment's
     * default creation extras are used, and no explicit key is passed to the resolver.
     */
    override fun invoke(): CheckInViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        val extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            CheckInViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )

    }

}
