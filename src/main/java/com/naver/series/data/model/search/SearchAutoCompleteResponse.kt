/*
 * Moshi-serialized wrapper for the autocomplete item list; the Keep annotation stops code
 * shrinking from removing it.
 */
package com.naver.series.data.model.search

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchAutoCompleteResponse(
    val items: List<SearchAutoItemResponse>
)
