/*
 * Shows a content's author, publisher and age-restriction text as three labeled rows in a padded
 * column, followed by a thin divider. ContentsIntroduction reads the theme colors from
 * LocalSeriesColor once and hands them to each Description row, which places the label, a tinted
 * bar icon and the value side by side. The column and the divider use the same horizontal padding,
 * so their edges line up.
 */
package com.naver.series.feature.contents.home.single.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsIntroduction(
    publisher: String,
    author: String,
    ageRestrictionDescription: String
) {
    val color = LocalSeriesColor.current
    // Chosen by legacyGetBySW600dp as either 16dp or 24dp, and reused for the divider so that both
    // keep the same side inset.
    val horizontalPadding = legacyGetBySW600dp(16.dp, 24.dp)
    Column(
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart
    ) {
        Description(
            color = color,
            label = stringResource(R.string.contents_detail_author),
            value = author
        )

        // Keeps an 8dp gap between consecutive rows.
        Spacer(modifier = Modifier.height(8.dp))

        Description(
            color = color,
            label = stringResource(R.string.contents_detail_publisher),
            value = publisher
        )

        Spacer(modifier = Modifier.height(8.dp))

        Description(
            color = color,
            label = stringResource(R.string.contents_detail_age_restriction),
            value = ageRestrictionDescription
        )

    }

    // Emitted after the Column rather than inside it, so the caller's layout decides where it
    // lands. Background comes before padding, so the whole width including the padding is painted
    // b11, while the 0.5dp l02 line is drawn inset by the padding.
    Divider(modifier = Modifier
        .background(color.b11)
        .padding(horizontal = horizontalPadding),
        thickness = 0.5.dp,
        color = color.l02
    )
}

/**
 * The label keeps SeriesText's default color, while the value is drawn in t04, so the two read
 * differently in the same row.
 */
@Composable
private fun Description(
    color: SeriesColor,
    label: String,
    value: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            text = label,
            appearance = SeriesTextAppearance.BODY4
        )

        // The tint makes the bar icon follow the theme color l01 instead of the drawable's own
        // color.
        SeriesImage(
            painter = painterResource(id = R.drawable.ic_divbar_p01),
            colorFilter = ColorFilter.tint(color.l01)
        )

        SeriesText(
            text = value,
            color = color.t04,
            appearance = SeriesTextAppearance.BODY4
        )
    }
}
