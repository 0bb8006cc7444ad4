package com.selbelia.hrplus.user.mine.ui

import androidx.compose.runtime.Composable
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.ComposeActivity

/**
 * Opened via this route; the whole screen is SelectLanguageScreen.
 */
@RouterUri(path = ["/user/select/language"])
class SelectLanguageActivity : ComposeActivity() {
    @Composable
    override fun render() {
        SelectLanguageScreen()
    }
}
