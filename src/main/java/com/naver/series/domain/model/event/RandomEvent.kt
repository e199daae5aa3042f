package com.naver.series.domain.model.event

import com.naver.series.domain.model.braze.BrazeEvent

/** Random event message model. */
data class RandomEvent(
    val message: String,
    val brazeEventList: List<BrazeEvent>?
)
