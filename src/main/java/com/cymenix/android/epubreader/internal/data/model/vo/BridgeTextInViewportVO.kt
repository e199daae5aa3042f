/*
 * Serializable viewport text with two integer node lists; property names double as the serial
 * field names.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
data class BridgeTextInViewportVO(
    val text: String,
    val invasionNodes: List<Int>,
    val escapeNodes: List<Int>,
)
