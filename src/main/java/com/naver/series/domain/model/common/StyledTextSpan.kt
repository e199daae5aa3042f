/*
 * Text segment with style options; bold and ellipsis default to off and color to null.
 */
package com.naver.series.domain.model.common

data class StyledTextSpan(
    val text: String,
    val bold: Boolean = false,
    val ellipsis: Boolean = false,
    val color: String? = null
)
