package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import paging.PagedResult

@JsonClass(generateAdapter = true)
@Keep
data class BundleVolumeModelResult(
    val volumes: List<BundleVolumeModel>,
    override val hasMore: Boolean,
    val publishVolumeCount: Int
) : PagedResult
