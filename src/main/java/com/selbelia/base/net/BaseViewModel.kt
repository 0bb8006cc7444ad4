/*
 * Base ViewModel that implements KoinComponent for dependency lookup and cancels its
 * viewModelScope when cleared.
 */
package com.selbelia.base.net

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent

/**
 * ViewModel 基类
 *   onCleared 时取消 viewModelScope
 *   koinComponent 是Koin的Inject标记接口，方便直接依赖和加载模块
 */
abstract class BaseViewModel : ViewModel(), LifecycleObserver, KoinComponent {

    override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared(), so coroutines still running in viewModelScope are stopped.
        this.viewModelScope.cancel()
    }


}
