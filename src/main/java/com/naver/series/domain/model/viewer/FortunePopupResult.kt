/*
 * Bundles a JavaScript callback string with an optional list of Braze events.
 */
package com.naver.series.domain.model.viewer

import com.naver.series.domain.model.braze.BrazeEvent

data class FortunePopupResult(
    val javascriptCallbackString: String,
    val brazeEventList: List<BrazeEvent>?
)
