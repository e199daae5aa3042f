/*
 * Holds the autocomplete item list that Moshi maps from the JSON "items" array.
 */
package com.naver.series.data.model.network.search

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchAutoCompleteResponse(
    val items: List<SearchAutoItemResponse>
)
