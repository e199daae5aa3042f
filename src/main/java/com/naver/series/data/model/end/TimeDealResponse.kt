/*
 * Holds a time deal's end date as a required Long value.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TimeDealResponse(
	val timeDealEndDate: Long
)
