/*
 * Holds a response made of an optional code string and an optional message.
 */
package com.naver.series.data.model.network.shared.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseResponse(
    val code: String?,
    val message: String?
)
