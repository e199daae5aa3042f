/*
 * Feed metadata: optional benefit chat data and an optional service type.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendFeedMetaDataVO(
    val benefitChat: BenefitChatDataVO?,
    val serviceType: String?,
)
