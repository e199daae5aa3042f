/*
 * Shows a disabled skeleton of the multi-purchase list while data loads: filter and stepper
 * headers with no-op callbacks, a placeholder cover, and a loading screen drawn after them. The
 * filter header reflects the caller's showExpired and recentRead flags. A snackbar message is
 * posted if loading lasts two seconds.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.SeriesLoadingScreen
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.component.filter.MultiPurchaseVolumeFilterHeader
import com.naver.series.feature.purchase.multi.component.list.MultiPurchasePlaceholderCover
import com.naver.series.feature.purchase.multi.component.stepper.MultiPurchaseStepperHeader

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

@Composable
fun MultiPurchaseLoadingScreen(
    showExpired: Boolean?,
    recentRead: Boolean?,
    showSnackbar: suspend (String) -> SnackbarResult,
) {
    val color = LocalSeriesColor.current
    val context = LocalContext.current
    // Keyed on Unit, so this runs once while the screen stays in composition; if loading ends
    // within two seconds, the effect is cancelled and no snackbar appears. The snackbar result is
    // ignored.
    LaunchedEffect(Unit) {
        // Only tell the user about the loading when it takes a while
        delay(2.seconds)
        showSnackbar(context.getString(R.string.message_multi_purchase_loading))
    }
    SeriesLargeScreenDefaults.run {
        Column(containerModifier(), horizontalAlignment = horizontalStart) {
            // Zero volumes and FIRST order are fixed values for the skeleton; only the expired and
            // recent-read flags come from the caller.
            MultiPurchaseVolumeFilterHeader(
                enabled = false,
                volumeCount = 0,
                recentRead = recentRead,
                showExpired = showExpired,
                volumeOrder = VolumeOrder.FIRST,
                toggleVolumeOrder = {}
            )

            MultiPurchaseStepperHeader(
                enabled = false,
                selectItemsByCount = {},
                selectAllItems = {},
                clearSelected = {}
            )
            MultiPurchasePlaceholderCover()
        }
        // Drawn after the column, with the theme's b17 colour as its background.
        SeriesLoadingScreen(background = color.b17)
    }
}
