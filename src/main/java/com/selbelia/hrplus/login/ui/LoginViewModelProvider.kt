/*
 * Lazily builds LoginViewModel through Koin using the activity's own ViewModelStore, so repeated
 * calls during the activity's lifetime return the same stored instance.
 */
package com.selbelia.hrplus.login.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.selbelia.hrplus.login.vm.LoginViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 通过Koin获取LoginViewModel
 */
class LoginViewModelProvider(val activity: ComponentActivity, val qualifier: Qualifier?, val extrasProducer: (() -> CreationExtras)?, val parameters: ParametersDefinition?) :
    () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from the producer take precedence. If there is no producer, the activity's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The result is typed as a plain ViewModel, so callers must cast it to LoginViewModel.
        return resolveViewModel(
            LoginViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
