/*
 * Builds the home screen in Jetpack Compose: a header background image, a pull-to-refresh area
 * inside a loading layout, and a lazy list holding a user card, a carousel banner and the app
 * groups. HomeScreen reads the home slice of ComposeHomeVM's state and starts loads from an effect
 * keyed on the swipe state's direction. Both the pull gesture and the error tap call startRefresh
 * on that same swipe state. A second effect passes each new Async result into the loading state,
 * so the layout follows the load. HomeScreen_Banner draws only for a successful result with
 * carousels, and HomeScreen_Info loads the user once and shows a to-do count badge taken from
 * LiveDataBus.
 */
package com.selbelia.hrplus.home.home.ui

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ActivityUtils
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.compose.Banner
import com.selbelia.hrplus.common.compose.LoadingLayout
import com.selbelia.hrplus.common.compose.redPoint
import com.selbelia.hrplus.common.compose.asState
import com.selbelia.hrplus.common.compose.gridItems
import com.selbelia.hrplus.common.compose.observeAsState
import com.selbelia.hrplus.common.compose.placeholder.CoilImage
import com.selbelia.hrplus.common.compose.refresh.MySwipeRefresh
import com.selbelia.hrplus.common.compose.refresh.rememberSwipeRefreshState
import com.selbelia.hrplus.common.compose.rememberLoadingState
import com.selbelia.hrplus.common.compose.withLoadingState
import com.selbelia.hrplus.common.constants.LocalApp
import com.selbelia.hrplus.common.theme.black
import com.selbelia.hrplus.common.theme.primary
import com.selbelia.hrplus.common.theme.primaryContainer
import com.selbelia.hrplus.common.theme.secondary
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.bean.OverseasHomeBean
import com.selbelia.hrplus.home.home.vm.ComposeHomeVM
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.orDefaultIfEmpty
import com.selbelia.space.easywork.module.homePage.utils.ReportUtils
import kotlinx.coroutines.launch

/**
 * statusBarHeight is in pixels. It is turned into dp with LocalDensity and used only as top
 * padding of the refresh area, so the background image drawn before it still reaches under the
 * status bar.
 */
@Preview
@Composable
fun HomeScreen(statusBarHeight: Int = 0, vm: ComposeHomeVM = viewModel()) {

    val scope = rememberCoroutineScope()

    val swipeState = rememberSwipeRefreshState(0)

    val loadingState = rememberLoadingState()

    // homeData is the Async home slice mapped from the view model state. Each new value recomposes
    // the list and restarts the loading-state effect below, which is keyed on it.
    val homeData by vm.mapState { it.home }.asState()

    // Keyed on swipeState.direction, so this runs once on first composition and again each time
    // the direction changes. The load runs in the remembered scope, so restarting this effect does
    // not cancel a load already in progress. reset() runs only after getMyApps() returns, so the
    // state is cleared for the next pull.
    LaunchedEffect(swipeState.direction,){
        scope.launch {
            vm.getMyApps()
            swipeState.reset()
        }
    }

    // Each new Async value is passed to withLoadingState, so loadingState, and with it
    // LoadingLayout, follows the progress of the current load.
    LaunchedEffect(homeData){
        homeData.withLoadingState(loadingState)
    }

    Surface {
        Box {
            // This image is the first child of the Box, so the refresh area and everything in it
            // are layered on top of it.
            Image(
                painterResource(com.selbelia.resource.R.drawable.home_bg_head),
                contentDescription = "bg",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            MySwipeRefresh(
                state = swipeState,
                onRefresh = {
                    swipeState.startRefresh()
                },
                modifier = Modifier
                    .padding(top = with(LocalDensity.current) { statusBarHeight.toDp() }),
                indicator = ComposableSingletons.HomeFragmentKt.swipeRefreshLambda
            ) {

                LoadingLayout(
                    state = loadingState,
                    onErrClick = {
                        loadingState.showLoading()
                        swipeState.startRefresh(false)
                    }
                ) {

                    Column {
                        Image(
                            painterResource(R.mipmap.homepage_ic_sany),
                            contentDescription = "logo",
                            Modifier
                                .padding(start = 15.dp)
                                .height(44.dp)
                        )

                        // it is the modifier handed in by LoadingLayout's content lambda. It is
                        // extended here rather than replaced.
                        LazyColumn(
                            contentPadding = PaddingValues(top = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            modifier = it
                                .fillMaxSize()
                                .padding(start = 10.dp, end = 10.dp)
                        ) {

                            item {
                                HomeScreen_Info()
                            }

                            item {
                                HomeScreen_Banner(homeData)
                            }

                            // One group adds a title item with the group's name, then its apps
                            // through gridItems with three columns and 20.dp spacing. When the
                            // result holds no value, homeData() gives null and no group items are
                            // added.
                            homeData()?.apps?.forEach {
                                item {
                                    Text(
                                        text = it.name.orDefaultIfEmpty(),
                                        color = primary,
                                        fontSize = 20.sp,
                                        modifier = Modifier.padding(start = 12.dp)
                                    )
                                }

                                gridItems(it.apps, columnCount = 3, space = 20.dp, itemContent = ComposableSingletons.HomeFragmentKt.gridItemLambda)
                            }
                        }

                    }
                }
            }
        }
    }
}

/**
 * Emits nothing unless the Async is successful. A loading or failed state leaves only the card and
 * the groups in the list.
 */
@Composable
fun HomeScreen_Banner(dataResult: Async<OverseasHomeBean>){

    if (!dataResult.isSuccessful()){
        return
    }

    // ifEmpty { null } turns an empty carousel list into null, so zero carousels show no banner at
    // all instead of an empty pager. The page count is the list size.
    dataResult()?.carousels?.ifEmpty { null }?.apply {
        Banner(
            count = size,
            modifier = Modifier.clip(RoundedCornerShape(8.dp))
        ) {
            // it is the page index and picks the carousel entry, both for the picture and for the
            // targetUrl routed on click. With aspectRatio 3.0625, a page 343dp wide is 112dp tall
            // (343 / 3.0625).
            CoilImage(
                get(it).pictureUrl.toString(),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .aspectRatio(3.0625f)
                    .clickable {
                        RouterUtils.go(get(it).targetUrl)
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }


}


/**
 * Renders the rounded card with the avatar, the name and the job, plus a bell icon with a to-do
 * badge that opens the to-do center when clicked.
 */
@Composable
fun HomeScreen_Info(){

    val userInfo = remember {
        mutableStateOf<UserInfo?>(null)
    }

    // The key true never changes, so the user info is fetched once while this card stays in
    // composition. Until it arrives, userInfo is null and the texts fall back through
    // orDefaultIfEmpty.
    LaunchedEffect(true){
        LoginService.getUserInfo().apply {
            userInfo.value = this
        }
    }

    val todoCount by LiveDataBus.get().with("main_todo_count", Int::class.java).observeAsState()

    Row(
        Modifier
            .background(primaryContainer, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        CoilImage(
            userInfo.value?.picUrl,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column {
            Text(
                text = userInfo.value?.username.orDefaultIfEmpty(),
                color = black,
                fontSize = 18.sp
            )

            Text(
                text = userInfo.value?.job.orDefaultIfEmpty(),
                color = secondary,
                fontSize = 14.sp
            )
        }

        // The weight takes up all the spare width of the row, which pushes the bell to the end.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painterResource(R.mipmap.home_icon_bell),
            null,
            Modifier
                .padding(end = 10.dp)
                .width(23.dp)
                .redPoint(
                    18.dp,
                    text = if (todoCount.intOrDefault() < 100) {
                        todoCount?.toString()
                    } else {
                        "99+"
                    },
                    offset = Offset(0f, with(LocalDensity.current) { 4.dp.toPx() })
                )
                .clickable {
                    // The click is reported before navigation. The AppBean for the to-do center
                    // carries the login URL from LocalApp as its entry URL.
                    ReportUtils.reportNativeClick("app-todo", "待办", 0)
                    val bean = AppBean(
                        name = "待办中心",
                        clientId = LocalApp.CLIENTID_TODO,
                        entryUrl = LocalApp.buildLoginUrl()
                    )
                    // The same bean goes in twice: serialized under "app" and converted to a
                    // parcelable page info under "page_info".
                    val args = Bundle().apply {
                        putSerializable("app", bean)
                        putParcelable("page_info", bean.toAppInfo())
                    }
                    // The route starts from the current top activity, not from a context held by
                    // this composable, and carries the bundle built above.
                    RouterUtils.go(bean.entryUrl, ActivityUtils.getTopActivity(), 0, args, null, null)
                }
        )
    }

}
