/*
 * Serializable list of novel/comic items; if the input omits hasMore, it decodes as false.
 */
package com.naver.series.data.model.contents.promotion

import com.naver.series.data.model.contents.NovelComixItemVO
import kotlinx.serialization.Serializable

@Serializable
data class DailyFreeHomeResultVO(
    val contentsList: List<NovelComixItemVO>,
    val hasMore: Boolean = false
)
