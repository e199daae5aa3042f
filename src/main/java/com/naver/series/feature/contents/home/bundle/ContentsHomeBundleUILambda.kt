/*
 * Provides a composable for a lazy list item scope that draws the shared SeriesFooter. Its
 * modifier comes from SeriesLargeScreenDefaults.itemModifier().
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooter
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties

val contentsHomeBundleUILambda: @Composable LazyItemScope.() -> Unit = {
    SeriesFooter(
        SeriesFooterProperties(
            modifier = SeriesLargeScreenDefaults.itemModifier()
        )
    )
}
