/*
 * Popup data read through a Moshi-generated adapter: title, body and description text, a period, a
 * target key and an issue count.
 */
package com.naver.series.data.model.viewer.fortune

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FortunePopupDataEntity(
        val body: String,
        val description: String,
        val issueCount: Int,
        val period: String,
        val targetKey: String,
        val title: String,
)
