/*
 * Image composables that share one look. The general SeriesImage hands a Painter model straight to
 * the Painter overload and every other model to coil's AsyncImage. The Painter overload and
 * SeriesSvgImage both draw through Compose's Image, the latter on a painter loaded from a drawable
 * resource.
 */
package com.naver.series.common.ui.compose.component.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.annotation.DrawableRes

import coil.compose.AsyncImage

/**
 * Loads any model coil accepts (url, resource id, File, ImageRequest, Painter ...). The placeholder
 * shows while loading and also stands in when loading fails.
 */
@Composable
fun SeriesImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    alignment: Alignment = Alignment.Center,
    onLoadingComplete: (() -> Unit)? = null,
) {
    // A Painter needs no loading, so coil is skipped; placeholder and onLoadingComplete go unused
    // on this path.
    if (model is Painter) {
        // Arguments are positional, and the overload takes alignment before contentScale, the
        // reverse of this function's order.
        SeriesImage(model, modifier, contentDescription, alignment, contentScale, colorFilter)
        return
    }
    // onLoadingComplete is wrapped to drop coil's success state; a null callback stays null, so no
    // success listener is set.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        onSuccess = onLoadingComplete?.let { { _ -> it() } },
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * Draws an already loaded painter, with no placeholder or loading states.
 */
@Composable
fun SeriesImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * For vector (svg-converted) drawables, drawn at their intrinsic size unless the modifier sizes them.
 */
@Composable
fun SeriesSvgImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // painterResource loads the drawable by its id on every composition of this call.
    Image(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
