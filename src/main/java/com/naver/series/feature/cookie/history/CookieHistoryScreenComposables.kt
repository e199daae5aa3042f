/*
 * Defines two composable lambdas for rows of a lazy list. One is a header naming the charge-list
 * columns, and the other is a guide section whose body lines come from a string array resource.
 * Both have LazyItemScope as their receiver, so they can only be called inside a lazy list item
 * block.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.table.SeriesTableListGuideSection
import com.naver.series.common.ui.compose.component.table.SeriesTableListHeaderRow
import com.naver.series.resource.R

import kotlinx.collections.immutable.toImmutableList

private val listTableHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The two column titles are passed by position, with the charge list first and the cookie
        // count second.
        SeriesTableListHeaderRow(
            stringResource(R.string.cookie_tab_title_charge_list),
            stringResource(R.string.cookie_count)
        )
    }
}

private val listTableGuideLambda: @Composable LazyItemScope.() -> Unit = {
    SeriesTableListGuideSection(
        title = stringResource(R.string.my_cookie_list_footer_charge_title),
        contents = stringArrayResource(id = R.array.my_cookie_charge_information)
            .map { AnnotatedString(it) }
            .toImmutableList()
    )
}
