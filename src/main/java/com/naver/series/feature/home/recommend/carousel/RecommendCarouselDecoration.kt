/*
 * Shared decoration pieces for recommend carousels: a top-margin spacer sized from a dimension
 * resource, and a ready-made carousel decoration value.
 */
package com.naver.series.feature.home.recommend.carousel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.naver.series.resource.R
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties

// Spacer as high as the default recommend top margin
internal val defaultTopMarginSpacer: @Composable () -> Unit = {
    Spacer(
        modifier = Modifier.height(
            dimensionResource(id = R.dimen.recommend_margin_top_default)
        )
    )
}

/**
 * Passes an empty block as the first constructor argument. Any other parameters keep their
 * defaults.
 */
val recommendCarouselDecoration: SeriesBasicCarouselProperties.Decoration = SeriesBasicCarouselProperties.Decoration({
})
