/*
 * Renders a full-width, horizontally centred header that shows an optional bold one-line title
 * above an optional subtitle, each drawn only when its value is non-null.
 */
package com.naver.series.feature.bridge.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun BridgeCollectionHeader(
    title: String?,
    subtitle: String?
) {
    // The minimum height wraps the padding, so 106dp less 31dp top and 29dp bottom leaves at least
    // 46dp for the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 106.dp)
            .padding(top = 31.dp, bottom = 29.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (title != null) {
            SeriesText(
                title,
                modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                color = LocalSeriesColor.current.t16,
                maxLines = 1,
                appearance = SeriesTextAppearance.BODY1,
                weight = FontWeight.Bold
            )
        }
        // The 4dp gap is added whether or not the title or subtitle exists, so a header with
        // neither still keeps that spacing.
        Spacer(Modifier.height(4.dp))
        if (subtitle != null) {
            SeriesText(
                subtitle,
                modifier = Modifier.defaultMinSize(minHeight = 18.dp),
                appearance = SeriesTextAppearance.H4
            )
        }
    }
}
