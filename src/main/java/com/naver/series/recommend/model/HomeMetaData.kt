/*
 * Home metadata with one nullable benefit chat entry that has no default.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomeMetaData(
    val benefitChat: BenefitChatData?,
)
