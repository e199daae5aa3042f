/*
 * Holds one nullable scrapSequence Long read from a JSON object.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewerScrapInsertResultModel(val scrapSequence: Long?)
