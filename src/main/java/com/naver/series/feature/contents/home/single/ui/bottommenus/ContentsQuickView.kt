/*
 * Draws the bottom bar of a contents home with two actions: a last-read landing button that
 * scrolls the list, and a main button that opens the viewer. Both read the same
 * ContentsQuickViewProperties, where quickView may be null. Each click first logs a "CTA" event
 * through the client logger from the composition local, then calls the matching callback from the
 * properties. The main button's label comes from quickViewButtonContent, which picks the text from
 * the landing type and the landing volume.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.extension.interceptClick
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.R

/**
 * Minimum height only: the bar can grow past it, because the intrinsic-height and bottom
 * navigation-bar inset modifiers come after it.
 */
val QuickViewHeight = 64.dp

@Composable
fun ContentsQuickView(properties: ContentsQuickViewProperties) {

    val seriesColor = LocalSeriesColor.current
    val clientLogger = LocalClientLogger.current

    // Falls back to the episode unit string when quickView is null or its own unit name is null.
    val volumeUnitName = properties.quickView?.volumeUnitName
        ?: stringResource(R.string.volume_unit_name_episode)

    // Background comes before the inset padding, so the bar's color also fills the area behind the
    // bottom navigation bar.
    SeriesButtonBottomBar(
        SeriesLargeScreenDefaults.itemModifier()
            .background(seriesColor.b11)
            .interceptClick()
            .defaultMinSize(minHeight = QuickViewHeight)
            .height(IntrinsicSize.Max)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
    ) {
        LastReadLandingButton(
            LastReadLandingButtonProperties(
                landingType = properties.quickView?.landingType,
                rightVolumeFilter = properties.rightVolumeFilter,
                scrollToVolume = {
                    val contentType = properties.quickView?.serviceType?.name
                    clientLogger.onClick(
                        null,
                        "CTA",
                        "RECENT_EPISODE",
                        mapOf("content_type" to contentType.orEmpty()))

                    properties.scrollToVolume()
                }
            )
        )

        SeriesButton(
            content = quickViewButtonContent(
                quickView = properties.quickView,
                volumeUnitName = volumeUnitName
            ),
            colors = SeriesButtonDefaults.solid(),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            size = SeriesButtonSize.H48,
            width = SeriesButtonWidth.Fill,
            onClick = {
                properties.quickView?.run {
                    // Without landing volume info the click does nothing at all: no log and no
                    // viewer start.
                    val info = landingVolumeInfo ?: return@run
                    clientLogger.onClick(
                        null,
                        "CTA",
                        "ITEM",
                        mapOf("content_type" to serviceType.name)
                    )

                    // Passes non-null numbers here, converted to Long, even though the callback
                    // type accepts nulls.
                    properties.startViewer(
                        contentsNo.toLong(),
                        info.volumeNo.toLong(),
                        serviceType,
                        info.displayVolumeName,
                        info.free
                    )
                }
            }
        )
    }

}

// Text of the main button: first volume when nothing was read yet, otherwise next volume or continue reading.
@Composable
private fun quickViewButtonContent(
    quickView: ContentsHome.QuickView?,
    volumeUnitName: String
): SeriesButtonContent {
    // Computed first because two return paths need it; with quickView or landingVolumeInfo null,
    // free is not true, so the non-free first-volume string is used.
    val firstVolumeText = stringResource(
        if (quickView?.landingVolumeInfo?.free == true) {
            R.string.last_read_first_free_vol
        } else {
            R.string.last_read_first_vol
        },
        volumeUnitName
    )

    if (quickView == null) {
        return SeriesButtonContent.TextOnly(firstVolumeText)
    }

    // NONE returns the first-volume text with no subtext, even when hasLastRead is true.
    val text = when (quickView.landingType) {
        LastReadLandingType.NEXT_VOLUME -> stringResource(R.string.last_read_next, volumeUnitName)
        LastReadLandingType.LAST_READ -> stringResource(R.string.last_read_contiune)
        LastReadLandingType.NONE -> return SeriesButtonContent.TextOnly(firstVolumeText)
    }

    val subtext = quickView.landingVolumeInfo?.subTitle ?: ""

    // A subtitle shows only with a last read; for example, NEXT_VOLUME with hasLastRead false
    // yields text only.
    return if (quickView.hasLastRead && subtext.isNotEmpty()) {
        SeriesButtonContent.TextSubtext(text, subtext)
    } else {
        SeriesButtonContent.TextOnly(text)
    }
}
