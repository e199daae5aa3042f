/*
 * Wraps the list of autocomplete suggestions read from JSON by Moshi.
 */
package com.naver.series.search.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchAutoCompleteData(
    val items: List<SearchAutoItem>
)
