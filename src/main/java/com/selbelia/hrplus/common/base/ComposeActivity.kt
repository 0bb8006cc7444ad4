/*
 * Sets the activity's content to the abstract composable Content wrapped in SanyTheme, then calls
 * initViews, initListeners and initData in that order and ends with showLoading(true).
 */
package com.selbelia.hrplus.common.base

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.viewbinding.ViewBinding
import com.selbelia.hrplus.common.theme.SanyTheme

abstract class ComposeActivity : BaseActivity<ViewBinding>() {
    @Composable
    abstract fun Content()

    override fun init() {
        setContent {
            SanyTheme {
                Content()
            }
        }
        initViews()
        initListeners()
        initData()
        showLoading(true)
    }
}
