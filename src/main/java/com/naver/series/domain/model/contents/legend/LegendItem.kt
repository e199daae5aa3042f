package com.naver.series.domain.model.contents.legend

import com.naver.series.domain.model.contents.Contents

/**
 * One legend entry: its data type and the contents it shows.
 */
data class LegendItem(
    val dataType: String,
    val contents: Contents,
)
