/*
 * Pairs a dataType string with a Contents payload for JSON mapping.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ContentsData(
    val dataType: String,
    val data: Contents
)
