/*
 * Holds a required authkey string and result string, decoded through kotlinx.serialization.
 */
package com.naver.series.data.model.common

import kotlinx.serialization.Serializable

@Serializable
data class NidAuthKeyResponse(
    val authkey: String,
    val result: String
)
