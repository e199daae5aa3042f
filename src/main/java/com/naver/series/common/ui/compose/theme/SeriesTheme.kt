/*
 * Wraps content in MaterialTheme and provides app-wide composition locals: a navigator, the raw
 * colour palette, the client logger and a shared overlay bounds map. The navigator and logger are
 * fetched from Hilt entry points on the application context, with fallbacks so composition still
 * works when the graph is missing, as in previews. Modifier.reportBoundsToOverlayMap fills the map
 * that SeriesTheme provides through LocalOverlayBoundsMap.
 */
package com.naver.series.common.ui.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import com.naver.series.analytics.external.core.ClientLoggerEntryPoint
import com.naver.series.common.ui.compose.extension.isSeriesInDarkTheme
import com.naver.series.common.ui.compose.logger.MockedClientLogger
import com.naver.series.common.ui.compose.logger.getClientLoggerLocal
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.NavigatorEntryPoint
import dagger.hilt.EntryPoints
import timber.log.Timber

val LocalNavigator = staticCompositionLocalOf { Navigator() }
val LocalSeriesColor = staticCompositionLocalOf<SeriesColor> { SeriesColor.Light }
/**
 * No usable default, so any read outside SeriesTheme fails fast.
 */
val LocalOverlayBoundsMap = staticCompositionLocalOf<MutableMap<Int, Rect>> {
    error("No OverlayBoundsMap provided")
}

@Composable
fun SeriesTheme(
    darkTheme: Boolean = isSeriesInDarkTheme(),
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val appContext = context.applicationContext
    // Kept with remember so the entry point lookup runs once while this call stays composed; any
    // exception yields a plain Navigator.
    val navigator = remember {
        runCatching {
            EntryPoints.get(appContext, NavigatorEntryPoint::class.java).navigator()
        }.getOrDefault(Navigator())
    }
    // A failed lookup is logged and replaced by MockedClientLogger, so later logging calls become
    // no-ops instead of crashing.
    val clientLogger = remember {
        runCatching {
            val clientLogger = EntryPoints.get(appContext, ClientLoggerEntryPoint::class.java).getClientLogger()
            clientLogger
        }.getOrElse {
            Timber.e("ClientLogger not initialized.")
            MockedClientLogger()
        }
    }
    val seriesColor = if (darkTheme) SeriesThemeColors.darkColors else SeriesThemeColors.lightColors
    val seriesTypography = seriesDefaultTypography(darkTheme)

    // The palette object itself, given to LocalSeriesColor, apart from the Material Colors chosen
    // above.
    val core_color = if (darkTheme) {
        SeriesColor.Dark
    } else {
        SeriesColor.Light
    }
    val overlayBoundsMap = remember { mutableMapOf<Int, Rect>() }
    // Bounds are kept across recompositions and dropped when the theme leaves composition
    DisposableEffect(overlayBoundsMap) { onDispose { overlayBoundsMap.clear() } }
    CompositionLocalProvider(
        LocalNavigator provides navigator,
        LocalSeriesColor provides core_color,
        getClientLoggerLocal provides clientLogger,
        LocalOverlayBoundsMap provides overlayBoundsMap,
    ) {
        MaterialTheme(
            colors = seriesColor,
            typography = seriesTypography,
            content = content
        )
    }
}

/**
 * Keys each node by the hashCode of its LayoutCoordinates and overwrites the entry on every global
 * repositioning; stored bounds are relative to the parent, not the window.
 */
fun Modifier.reportBoundsToOverlayMap(overlayMap: MutableMap<Int, Rect>): Modifier =
    this.onGloballyPositioned { layoutCoordinates ->
        overlayMap[layoutCoordinates.hashCode()] = layoutCoordinates.boundsInParent()
    }

/**
 * Without JvmName this getter would also compile to getLocalSeriesColor and clash with the getter
 * of LocalSeriesColor.
 */
@get:JvmName("getLocalSeriesColorAlias")
val localSeriesColor get() = LocalSeriesColor
