/*
 * Draws animated content through SeriesImage, either from a drawable resource or from a Drawable
 * the caller has already loaded. On API 28 and above, the resource is decoded with
 * ImageDecoderDecoder. Below that, a given fallback resource is shown as a static painter, and
 * otherwise GifDecoder decodes the resource. The Drawable overload draws through a drawable
 * painter and draws nothing when the drawable is null.
 */
package com.naver.series.common.ui.compose.component.image

import android.graphics.drawable.Drawable
import android.os.Build

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun SeriesAnimatedImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    @DrawableRes fallbackResId: Int? = null,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    crossfade: Boolean? = null,
) {
    val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val context = LocalContext.current
        ImageRequest
            .Builder(context)
            .data(resId)
            .decoderFactory(ImageDecoderDecoder.Factory())
            .apply {
                // crossfade is set only when non-null; null leaves the builder's default.
                crossfade?.let { crossfade(it) }
            }
            .build()
    } else if (fallbackResId != null) {
        // Below API 28 the fallback wins whenever it is set, so resId is not loaded at all in that
        // case.
        painterResource(fallbackResId)
    } else {
        val context = LocalContext.current
        ImageRequest
            .Builder(context)
            .data(resId)
            .decoderFactory(GifDecoder.Factory())
            .apply {
                crossfade?.let { crossfade(it) }
            }
            .build()
    }
    // The bare null is passed by position as SeriesImage's fourth argument.
    SeriesImage(
        model = model,
        modifier = modifier,
        contentDescription = contentDescription,
        null,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

@Composable
fun SeriesAnimatedImage(
    drawable: Drawable?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // rememberDrawablePainter runs only for a non-null drawable. The early return means nothing is
    // emitted when the drawable is null.
    val painter = drawable?.let {
        rememberDrawablePainter(it)
    } ?: return
    SeriesImage(
        model = painter,
        modifier = modifier,
        contentDescription = contentDescription,
        null,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
