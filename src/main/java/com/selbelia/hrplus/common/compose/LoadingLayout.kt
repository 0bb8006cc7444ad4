/*
 * Shows one of four full-size views (a spinner, an error page with a refresh button, an empty-data
 * placeholder, or the caller's content), chosen by the integer held in a LoadingState, and
 * cross-fades when that value changes. rememberLoadingState keeps a single LoadingState across
 * recompositions. withLoadingState, applied to an Async value, writes the matching integer into
 * that same object so the layout switches views. The default error and empty slots are built from
 * the text and image parameters, so changing those only affects the default views, not a
 * caller-supplied slot.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.Async
import com.selbelia.hrplus.common.theme.onError
import com.selbelia.hrplus.common.theme.onSecondary
import com.selbelia.hrplus.common.theme.primaryContainer
import com.selbelia.hrplus.common.theme.typography

/**
 * 加载布局
 * @param state LoadingState
 * @param loading Composable
 * @param noneText String
 * @param noneImg Painter
 * @param error Composable
 * @param errText String
 * @param errImg Painter
 * @param onErrClick Function0<Unit>?
 * @param content Composable
 */
@Composable
fun LoadingLayout(
    state: LoadingState,
    loading: @Composable () -> Unit = { LoadingLayout_Loading() },
    noneText: String = stringResource(com.selbelia.resource.R.string.no_data),
    noneImg: Painter = painterResource(R.mipmap.common_state_empty),
    none: @Composable () -> Unit = { LoadingLayout_None(noneText, noneImg) },

    errText: String = stringResource(com.selbelia.resource.R.string.net_err3),
    errImg: Painter = painterResource(R.mipmap.common_state_empty),
    onErrClick: (() -> Unit)? = null,
    error: @Composable () -> Unit = { LoadingLayout_Error(errText, errImg, onErrClick) },

    content: @Composable () -> Unit
) {
    // Crossfade keys on the raw state value. Any value other than the three constants listed below
    // falls through to content, including the STATE_CONTENT that withLoadingState sets on success.
    Crossfade(targetState = state.state, label = "") {
        when (it) {
            LoadingState.STATE_LOADING -> {
                loading()
            }

            LoadingState.STATE_ERROR -> {
                error()
            }

            LoadingState.STATE_NONE -> {
                none()
            }

            else -> {
                content()
            }
        }
    }
}

/**
 * 加载失败时的视图
 * @param text String
 * @param img Painter
 * @param onErrClick Function0<Unit>?
 */
@Composable
fun LoadingLayout_Error(
    text: String = stringResource(com.selbelia.resource.R.string.net_err3),
    img: Painter = painterResource(R.mipmap.common_state_err),
    onErrClick: (() -> Unit)? = null
) {
    // Image and message are stacked and centred both ways within the whole available area.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painter = img, contentDescription = null)
        Text(
            text, Modifier.padding(top = 16.dp),
            style = typography.bodyMedium.copy(color = onSecondary)
        )
        // The refresh box stays clickable even when onErrClick is null, and a tap then does
        // nothing.
        Box(
            Modifier
                .padding(top = 24.dp)
                .size(169.dp, 48.dp)
                .border(1.dp, onError, RoundedCornerShape(6.dp))
                .clickable { onErrClick?.invoke() }, contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(com.selbelia.resource.R.string.refresh),
                textAlign = TextAlign.Center,
                style = TextStyle(color = primaryContainer, fontSize = 15.sp)
            )
        }
    }
}

/**
 * 获取loading View
 */
@Composable
fun LoadingLayout_Loading() {
    // The spinner is centred in the full area, so it occupies the same space as the content it
    // replaces.
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * 获取无数据初始View
 * @param text String
 * @param img Painter
 */
@Composable
fun LoadingLayout_None(
    text: String = stringResource(com.selbelia.resource.R.string.no_data),
    img: Painter = painterResource(R.mipmap.common_state_empty)
) {
    // Same layout as the error view without the refresh button, so both placeholders line up when
    // cross-fading.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painter = img, contentDescription = null)
        Text(
            text, Modifier.padding(top = 16.dp),
            style = typography.bodyMedium.copy(color = onSecondary)
        )
    }
}

/**
 * remember has no keys, so initialState is read only on first composition. Passing a different
 * value later does not reset the state.
 */
@Composable
fun rememberLoadingState(initialState: Int = LoadingState.STATE_LOADING) =
    remember {
        LoadingState(initialState)
    }

/**
 * 根据 Async 状态驱动 LoadingState，并把 Async 原样向下游转发。
 */
fun <T> Async<T>.withLoadingState(state: LoadingState): Async<T> {
    // Only Loading, Fail and Success map to a view. Any other Async subtype yields null and leaves
    // the current view as it is.
    val nextLoadingState = when (this) {
        is Async.Loading -> LoadingState.STATE_LOADING
        is Async.Fail -> LoadingState.STATE_ERROR
        is Async.Success -> LoadingState.STATE_CONTENT
        else -> null
    }
    // The write happens only on a real change. For example, two Loading values in a row assign
    // STATE_LOADING once, and the second is skipped.
    if (nextLoadingState != null && state.state != nextLoadingState) {
        state.state = nextLoadingState
    }
    // The receiver is returned unchanged, so the call can sit inline in a chain that also consumes
    // the Async value.
    return this
}
