/*
 * Draws one footer row as two clickable labels split by a thin vertical divider. ContactInfoRow
 * reads the theme palette once and passes it to both labels. ContactInfoText turns a
 * ContactInfoTextProperties into an optional leading icon plus text inside a single tap target.
 */
package com.naver.series.common.ui.compose.component.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor

@Composable
fun ContactInfoRow(rowProperties: ContactInfoRowProperties) {
    val colors = LocalSeriesColor.current

    Row(
        modifier = rowProperties.rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactInfoText(color = colors, property = rowProperties.contact1)
        // Padding is applied before size, so the divider takes 13.dp of width (6 + 1 + 6) and 8.dp
        // of height.
        VerticalDivider(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .size(width = 1.dp, height = 8.dp),
            color = colors.l02
        )
        ContactInfoText(color = colors, property = rowProperties.contact2)
    }
}

@Composable
private fun ContactInfoText(color: SeriesColor, property: ContactInfoTextProperties) {
    // Placing clickable on the whole inner Row makes the icon and the text share one tap target.
    Row(
        modifier = Modifier.clickable { property.onClickLink() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // painterResource runs only when iconVectorRes is non-null; when it is null, no image is
        // drawn and the text starts at the label's edge.
        val iconVector = property.iconVectorRes?.let {
            painterResource(id = it)
        }
        iconVector?.let {
            // The row aligns its children to the top, so the 1.dp top padding nudges the icon
            // down, and the 3.dp end padding separates it from the text.
            SeriesImage(
                painter = it,
                modifier = Modifier.padding(top = 1.dp, end = 3.dp)
            )
        }
        // The weight comes from the properties and stays Normal unless a caller overrides it, as
        // the privacy label does with Medium.
        SeriesText(
            text = stringResource(id = property.stringRes),
            color = color.t03,
            appearance = SeriesTextAppearance.CAPTION3,
            weight = property.fontWeight
        )
    }
}
