/*
 * Holds the lnbList of EventLNBMenuVO entries as one kotlinx-serializable object.
 */
package com.naver.series.data.model.event

import kotlinx.serialization.Serializable

@Serializable
data class EventLNBMenuListVO(
    val lnbList: List<EventLNBMenuVO>,
)
