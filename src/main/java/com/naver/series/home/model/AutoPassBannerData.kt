/*
 * Holds an optional promotion banner that Moshi reads from a JSON object's "data" field.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.recommend.PromotionBannerDataVO
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AutoPassBannerData(
    val data: PromotionBannerDataVO?
)
