/*
 * A JSON model whose service list is required, while contents may be null or absent.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.naver.series.home.model.FirstRecommendContent
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FirstUserRecommendData(
    val service: List<ServiceData>,
    val contents: List<FirstRecommendContent>?
)
