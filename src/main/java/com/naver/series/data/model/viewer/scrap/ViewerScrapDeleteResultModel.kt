/*
 * Holds a nullable list of Long values read from the key failedScrapSequenceList.
 */
package com.naver.series.data.model.viewer.scrap

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewerScrapDeleteResultModel(
    val failedScrapSequenceList: List<Long>?
)
