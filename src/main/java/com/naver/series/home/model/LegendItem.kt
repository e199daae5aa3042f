/*
 * Pairs a string dataType tag with a ContentsVO payload, for Moshi to read and write.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LegendItem(
    var dataType: String,
    var data: ContentsVO
)
