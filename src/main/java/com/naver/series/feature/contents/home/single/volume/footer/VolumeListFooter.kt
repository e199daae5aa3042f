/*
 * Draws the footer under a volume list as one top-aligned column on the theme's b11 background. It
 * shows a button that asks the caller to switch to the recommend tab, then, only when contents
 * data is present, a button for volumes that are not in service. The shared contents-home footer
 * and the general series footer follow. Every action comes from the three property objects passed
 * in, and the composable keeps no state of its own.
 */
package com.naver.series.feature.contents.home.single.volume.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooter
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooter
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType

internal @Composable
fun VolumeListFooter(
    properties: VolumeListFooterProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
    seriesFooterProperties: SeriesFooterProperties,
) {
    Column(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .background(localSeriesColor.current.b11),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The footer only reports the chosen tab through moveToTab. The caller decides how the
        // switch happens.
        MoveToRecommendTabButton {
            properties.moveToTab.invoke(ContentsHomeTabType.RECOMMEND)
        }
        // When contents is null, the not-in-service button is left out and the column goes
        // straight to the shared footers.
        properties.contents?.let {
            // A volume counts as available only when its count is above zero, so a count of 0
            // gives false. showNoneServiceVolume may be null, and in that case a click does
            // nothing.
            MoveToNoneServiceVolumeButton(
                MoveToNoneServiceVolumeButtonProperties(
                    isInService = it.isServiceStateOpen,
                    hasAvailableVolume = it.availableVolumeCount.intOrZero() > 0,
                    hasStoppedVolume = it.stoppedVolumeExist,
                    onClickButton = { properties.showNoneServiceVolume?.invoke() },
                ),
            )
        }
        ContentsHomeFooter(contentsHomeFooterProperties)
        SeriesFooter(seriesFooterProperties)
    }
}
