/*
 * Renders one caption row describing a content's volumes: a main volume text, then an optional
 * extras text made of separator-prefixed segments. The main text shows the bundle composition when
 * it is present, and otherwise a formatted total count with the volume suffix. The extras show
 * termination and the free-volume count only for non-bundles, and the bundle type label only for
 * bundles. When no segment applies, the extras text is not composed at all.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsVolumeStatus(properties: ContentsVolumeStatusProperties) {
    val color = LocalSeriesColor.current

    Row(
        modifier = Modifier.padding(top = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight without fill lets the main text give up width so the extras text keeps its space,
        // while the main text does not stretch when it is short.
        val volumeModifier = Modifier.weight(1F, fill = false)
        val volumeText = buildAnnotatedString {
            // A blank composition counts as absent, so the row falls back to the formatted total,
            // for example 120 volumes with the suffix.
            if (!properties.bundleComposition.isNullOrBlank()) {
                append(properties.bundleComposition)
            } else {
                append(stringResource(R.string.contents_home_total_volumes, properties.totalVolumeCount, properties.volumeSuffix))
            }
        }

        SeriesText(
            text = volumeText,
            modifier = volumeModifier,
            color = color.t03,
            appearance = SeriesTextAppearance.CAPTION1,
        )

        val volumeExtrasText = buildAnnotatedString {
            if (properties.termination && !properties.isBundle) {
                withStyle(style = SpanStyle(color = color.t14)) {
                    append(" \uff65 ")
                }
                withStyle(style = SpanStyle(color = color.t16)) {
                    append(stringResource(R.string.contents_home_terminated))
                }
            }

            // A count of 0 hides this segment, so a terminated non-bundle with 3 free volumes gets
            // two separator-prefixed segments.
            if (properties.freeVolumeCount > 0 && !properties.isBundle) {
                withStyle(style = SpanStyle(color = color.t14)) {
                    append(" \uff65 ")
                }
                withStyle(style = SpanStyle(color = color.t16)) {
                    append(stringResource(R.string.contents_home_free_volumes, properties.freeVolumeCount, properties.volumeSuffix))
                }
            }

            // Unlike bundleComposition, only null is checked here, so a blank label still adds a
            // separator.
            if (properties.bundleTypeLabel!=null && properties.isBundle) {
                withStyle(style = SpanStyle(color = color.t14)) {
                    append(" \uff65 ")
                }
                withStyle(style = SpanStyle(color = color.t16)) {
                    append(properties.bundleTypeLabel)
                }
            }
        }

        if (volumeExtrasText.isNotEmpty()) {
            SeriesText(
                text = volumeExtrasText,
                modifier = Modifier,
                color = color.t03,
                appearance = SeriesTextAppearance.CAPTION1,
            )
        }
    }
}
