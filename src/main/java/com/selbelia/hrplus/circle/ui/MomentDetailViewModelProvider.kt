/*
 * Factory lambda that resolves a MomentViewModel through Koin for the given activity and returns
 * it as a plain ViewModel.
 */
package com.selbelia.hrplus.circle.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.selbelia.hrplus.circle.vm.MomentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MomentDetailViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Resolving against the activity's ViewModelStore ties the instance to that activity's
        // lifetime.
        val viewModelStore = activity.viewModelStore
        // Extras come from extrasProducer when one is given, otherwise from the activity's default
        // creation extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope, the optional qualifier and the parameters are passed through
        // unchanged.
        return resolveViewModel(
            MomentViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters,
        )
    }
}
