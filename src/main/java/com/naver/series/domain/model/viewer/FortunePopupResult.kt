package com.naver.series.domain.model.viewer

/**
 * The callback string is always present, but brazeEventList may be null rather than empty.
 */
data class FortunePopupResult(
    val javascriptCallbackString: String,
    val brazeEventList: List<Any?>?
)
