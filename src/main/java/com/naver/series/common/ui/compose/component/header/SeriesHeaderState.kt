/*
 * Pairs a required leading header section with an optional trailing one, which defaults to absent.
 */
package com.naver.series.common.ui.compose.component.header

data class SeriesHeaderState(
    val leading: SeriesHeaderLeading,
    val trailing: SeriesHeaderTrailing? = null,
)
