/*
 * Shows a remote picture in Compose. CoilImage holds the loaded bitmap in state and draws the
 * default drawable until a bitmap arrives, or instead of one that never does. ImageCoil is the
 * same with Fit scaling.
 */
package com.selbelia.hrplus.common.compose.placeholder

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.image.ImageManager

/**
 * A picture from [data] (a URL), loaded through ImageManager; the app's default picture stands in
 * its place while it loads and when it cannot be loaded.
 */
@Composable
fun CoilImage(
    data: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Keyed on data, so a new URL resets the picture to null, and the placeholder shows until the
    // new one loads.
    var picture by remember(data) { mutableStateOf<ImageBitmap?>(null) }
    // Restarts for each new data. The callback converts the drawable to a bitmap, and a null
    // drawable keeps the placeholder.
    LaunchedEffect(data) {
        ImageManager.loadDrawable(data) { drawable ->
            picture = drawable?.toBitmap()?.asImageBitmap()
        }
    }
    Image(
        painter = picture?.let { BitmapPainter(it) } ?: painterResource(R.drawable.common_default),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

/** An app icon: [CoilImage] with its default scale. */
@Composable
fun ImageCoil(data: String?, modifier: Modifier = Modifier) = CoilImage(data, modifier)
