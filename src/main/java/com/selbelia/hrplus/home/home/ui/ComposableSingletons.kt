/*
 * Keeps composable lambdas for the home screen in object properties, so each is built once and the
 * same instance is returned every time it is read. Two of the lambdas forward straight to
 * HomeRefreshHeader and HomeScreen_Info. The third draws one app cell for a grid from the AppBean
 * it is given.
 */
package com.selbelia.hrplus.home.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbelia.hrplus.common.compose.placeholder.ImageCoil
import com.selbelia.hrplus.common.compose.refresh.MySwipeRefreshState
import com.selbelia.hrplus.common.theme.secondary
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.utils.ext.stringOrDefault
import com.selbelia.space.easywork.module.homePage.utils.AppBeanUtils

object ComposableSingletons {

    object HomeFragmentKt{
        /**
         * Passes its arguments to HomeRefreshHeader unchanged and in the same order.
         */
        val swipeRefreshLambda : @Composable BoxScope.(modifier: Modifier, state: MySwipeRefreshState, topPadding: Dp) -> Unit =
            { modifier, mySwipeRefreshState, topPAdding ->
                HomeRefreshHeader(modifier, mySwipeRefreshState, topPAdding)
            }

        /**
         * Wraps HomeScreen_Info as a single lazy list item.
         */
        val itemLambda : @Composable LazyItemScope.() -> Unit =
            {
                HomeScreen_Info()
            }

        /**
         * Each grid cell is a column whose whole area is clickable and opens the app through
         * AppBeanUtils.openApp. The 60dp icon sits above the name, with 8dp of top padding between
         * them.
         */
        val gridItemLambda:@Composable BoxScope.(AppBean) -> Unit = {  appBean ->
            Column(
                modifier = Modifier.clickable {
                    // 点击事件处理
                    AppBeanUtils.openApp(appBean)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon comes from appBean.appIcon. The name below it is passed through
                // stringOrDefault and drawn at 12sp in the secondary colour.
                ImageCoil(
                    appBean.appIcon,
                    modifier = Modifier.size(60.dp)
                )
                //名称
                Text(
                    appBean.name.stringOrDefault(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = secondary,
                    fontSize = 12.sp
                )
            }

        }
    }
}
