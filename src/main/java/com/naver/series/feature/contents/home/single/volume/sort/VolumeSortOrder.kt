/*
 * Shows a tappable sort-order row made of a tinted switch-arrow icon and a caption label whose
 * text depends on isFirstSort. A tap anywhere on the row logs a click through the
 * composition-local client logger and then calls onClickSortOrder. The row keeps no state of its
 * own, so the caller must flip the sort flag and pass it back.
 */
package com.naver.series.feature.contents.home.single.volume.sort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun VolumeSortOrder(
    isFirstSort: Boolean,
    onClickSortOrder: () -> Unit
) {
    val logger = clientLoggerLocal.current

    // The clickable modifier covers the whole row, so the icon and the label share one touch
    // target.
    Row(
        modifier = Modifier
            .padding(
                end = legacyGetBySW600dp(general = 16.dp, overSW600dp = 24.dp)
            )
            .clickable {
                // The click is logged before the callback runs, with null integration list and
                // properties.
                logger.onClick(pageName = "EPISODE", areaName = "SORT", elementName = "ITEM", integrationLogList = null, properties = null)
                onClickSortOrder()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinting with the theme's t01 color makes the icon follow the current color scheme.
        SeriesImage(
            painter = painterResource(id = R.drawable.ic_arrow_switch),
            modifier = Modifier
                .padding(end = 2.dp)
                .size(12.dp),
            colorFilter = ColorFilter.tint(color = localSeriesColor.current.t01)
        )

        // True shows the contents_home_sort_first string and false shows contents_home_sort_new.
        SeriesText(
            text = stringResource(
                id =
                if (isFirstSort) R.string.contents_home_sort_first
                else R.string.contents_home_sort_new
            ),
            appearance = SeriesTextAppearance.CAPTION1,
        )
    }
}
