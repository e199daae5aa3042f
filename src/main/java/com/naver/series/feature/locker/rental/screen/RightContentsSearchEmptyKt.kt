/*
 * Supplies one composable lambda, run inside a lazy list item, that stacks a drawable above a
 * resource string in a horizontally centered column, with fixed spacers around them.
 */
package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.feature.locker.R

/**
 * Exposes the lambda as a value, so any slot typed as LazyItemScope item content can take it
 * directly.
 */
object RightContentsSearchEmptyKt {
    // List item shown when a search returns no results
    val emptyStateLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 20dp top and bottom spacers match, so fixed spacing totals 20 + 16 + 20 = 56dp
            // plus image and text height.
            Spacer(modifier = Modifier.size(20.dp))
            Image(
                painter = painterResource(id = R.drawable.img_character_page_noresult),
                contentDescription = null
            )
            Spacer(modifier = Modifier.size(16.dp))
            SeriesText(text = stringResource(id = R.string.search_result_empty))
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}
