/*
 * Holds one page of volumes and the publish count, and hasMore satisfies PageAware.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.common.paging.PageAware

@JsonClass(generateAdapter = true)
@Keep
data class BundleVolumeModelResult(
    val volumes: List<BundleVolumeModel>,
    override val hasMore: Boolean,
    val publishVolumeCount: Int
) : PageAware
