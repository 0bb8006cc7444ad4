/*
 * Lets a fragment hold an optional Koin view model. The lookup waits until first access, and a
 * missing definition yields null instead of an exception.
 */
package com.selbelia.hrplus.common.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.error.NoBeanDefFoundException

/**
 * The fragment's view model from Koin, resolved on first use, or null when no module declares it
 * (a fragment that can run without it, such as a headless helper fragment).
 */
inline fun <reified VM : ViewModel> Fragment.viewModelNullable(): Lazy<VM?> =
    lazy(LazyThreadSafetyMode.NONE) {
        // The lazy is unsynchronized, so it should be first read from a single thread.
        try {
            getViewModel<VM>()
        } catch (e: NoBeanDefFoundException) {
            null
        }
    }
