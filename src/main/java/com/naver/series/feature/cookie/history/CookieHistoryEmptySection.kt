/*
 * Shows the empty-list message for cookie history. The title depends on whether the free-charge
 * list is shown, and the description is the same in both cases. The message sits in a full-width
 * column, centred, with top padding of headerHeight.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.table.SeriesTableListEmptySection
import com.naver.series.resource.R

@Composable
fun CookieHistoryEmptySection(
    isFreeCharge: Boolean,
    modifier: Modifier = Modifier
) {
    // When isFreeCharge is true, the free-charge empty string is used as the title. Otherwise the
    // general charge empty title is used.
    val emptyText = if (isFreeCharge) {
        stringResource(R.string.cookie_free_charge_empty_description)
    } else {
        stringResource(R.string.cookie_tab_title_charge_empty_title)
    }
    val description = stringResource(R.string.cookie_tab_title_charge_empty_description)

    // The column fills the width, so CenterHorizontally centres the section across the screen. The
    // headerHeight top padding starts the section that far down.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = headerHeight
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SeriesTableListEmptySection(
            title = emptyText,
            description = description
        )
    }
}
