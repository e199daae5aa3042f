package com.naver.series.feature.home.recommend.carousel

import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties

/**
 * Shared instance used by recommend carousels. Its lambda body is empty.
 */
val recommendCarouselDecoration: SeriesBasicCarouselProperties.Decoration = SeriesBasicCarouselProperties.Decoration({
})
