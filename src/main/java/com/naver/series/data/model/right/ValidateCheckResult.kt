/*
 * Holds one parsed JSON response object that either Moshi or kotlinx.serialization can build, with
 * @Keep keeping the class for reflection-based use.
 */
package com.naver.series.data.model.right

import androidx.annotation.Keep
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The first five properties are non-null and required, while the last three may be null.
 */
@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class ValidateCheckResult(
    val limitLatestVolume: Boolean,
    val lendPossible: Boolean,
    val passCount: Int,
    val lend: RetentionPassModel,
    val buy: RetentionPassModel,
    val gfpAdvertisement: Map<String, String>?,
    val advertisementRewardCount: Int?,
    val integrationLogList: List<IntegrationLogVO>?
)
