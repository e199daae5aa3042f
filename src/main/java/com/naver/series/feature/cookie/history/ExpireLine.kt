/*
 * Pairs a line of text with a target string and an ExpireLineState.
 */
package com.naver.series.feature.cookie.history

internal data class ExpireLine(
    val text: String,
    val highlightTarget: String,
    val state: ExpireLineState,
)
