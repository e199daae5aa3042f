package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates BundleRecommendResultJsonAdapter from this class; both fields accept null.
 */
@JsonClass(generateAdapter = true)
@Keep // NOTE: 난독화 대상에서 제외 시키기 위해서는 필요 하다.
data class BundleRecommendResult(
        val title: String?,
        val contentsList: List<BundleRecommendItemModel>?
)
