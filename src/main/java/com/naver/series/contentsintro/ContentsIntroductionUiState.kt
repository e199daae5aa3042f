package com.naver.series.contentsintro

/**
 * The toolbar title stays empty until the contents load.
 */
data class ContentsIntroductionUiState(
    val title: String
)
