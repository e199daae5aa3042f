package com.naver.series.domain.model.event

/** Random event message model. */
data class RandomEvent(
    val message: String,
    val brazeEventList: List<*>?
)
