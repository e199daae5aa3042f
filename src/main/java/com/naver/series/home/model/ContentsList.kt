/*
 * One page of ContentsData entries; hasMore comes from PageAware and defaults to true when the
 * JSON omits it.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.common.paging.PageAware
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ContentsList(
    val contentsList: List<ContentsData>,
    override val hasMore: Boolean = true
) : PageAware
