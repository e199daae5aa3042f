/*
 * Decodes a response holding a required auth key and result string.
 */
package com.naver.series.data.model.network.auth

import kotlinx.serialization.Serializable

@Serializable
data class PostAppauthAuthKeyResponse(val authkey: String, val result :String)
