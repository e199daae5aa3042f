/*
 * Loads an image from a URL with Coil's image loader, decoding it with ImageDecoderDecoder, and
 * keeps the result in Compose state so the caller recomposes once it arrives. A null URL or a load
 * that yields no drawable gives the fallback resource's drawable, or null when no fallback is
 * given. The returned value stays null until the effect finishes. A helper pulls an
 * AnimatedImageDrawable out of a drawable, either directly or from inside Coil's ScaleDrawable.
 */
package com.naver.series.common.ui.compose.component.image

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import coil.Coil
import coil.decode.ImageDecoderDecoder
import coil.drawable.ScaleDrawable
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
fun rememberAnimatedDrawable(
    url: String?,
    @DrawableRes fallbackResId: Int? = null,
    key: Any? = null
): Drawable? {
    val context = LocalContext.current
    // The state is keyed on url and fallbackResId but not on key. A new key keeps showing the
    // previous drawable until the reload finishes, while a new url first resets it to null.
    val drawableState =
        remember(url, fallbackResId) { mutableStateOf<Drawable?>(null) }
    LaunchedEffect(url, fallbackResId, key) {
        if (url == null) {
            drawableState.setDrawable(fallbackResId?.let {
                AppCompatResources.getDrawable(context, it)
            })
            return@LaunchedEffect
        }
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .decoderFactory(ImageDecoderDecoder.Factory())
            .diskCacheKey(url)
            .apply {
                // Without a key the cached image may be reused; with a key the cache is only written.
                if (key == null) {
                    memoryCacheKey(url)
                } else {
                    memoryCachePolicy(CachePolicy.WRITE_ONLY)
                }
            }
            .build()
        // execute suspends inside the effect. When the result carries no drawable, the fallback
        // resource is loaded instead.
        val drawable = Coil.imageLoader(context).execute(imageRequest).drawable ?: fallbackResId?.let {
            AppCompatResources.getDrawable(context, it)
        }
        drawableState.setDrawable(drawable)
    }
    return drawableState.getDrawable()
}

private fun MutableState<Drawable?>.getDrawable(): Drawable? {
    return value
}

private fun MutableState<Drawable?>.setDrawable(drawable: Drawable?) {
    value = drawable
}

internal fun Drawable.toAnimatedImageDrawable(): AnimatedImageDrawable? {
    if (this is AnimatedImageDrawable) return this
    if (this is ScaleDrawable && this.child is AnimatedImageDrawable) return this.child as AnimatedImageDrawable
    return null
}
