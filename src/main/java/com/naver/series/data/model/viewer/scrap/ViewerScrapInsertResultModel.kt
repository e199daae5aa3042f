/*
 * Holds a nullable Long read from the key scrapSequence.
 */
package com.naver.series.data.model.viewer.scrap

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewerScrapInsertResultModel(
    val scrapSequence: Long?
)
