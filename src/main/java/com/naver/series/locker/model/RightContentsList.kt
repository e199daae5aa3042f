/*
 * Moshi-serializable payload with a required lastUpdate and nullable syncList and removeList,
 * paired with RightContentsListJsonAdapter.
 */
package com.naver.series.locker.model

import androidx.annotation.Keep
import com.naver.series.data.model.rental.RightContentsVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RightContentsList(
    val lastUpdate: Long,
    val syncList: List<RightContentsVO>?,
    val removeList: List<Int>?
)
