/*
 * Builds the fragment's view as a ComposeView that renders the abstract render composable inside
 * SanyTheme, ignoring the inflater and container it is given.
 */
package com.selbelia.hrplus.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import com.selbelia.hrplus.common.theme.SanyTheme

abstract class ComposeFragment : BaseFragment<ViewBinding>() {
    @Composable
    abstract fun render()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SanyTheme {
                render()
            }
        }
    }
}
