/*
 * Holds one story tab's name, service type and sub-tabs; Moshi builds its adapter from the
 * annotation, while Keep stops shrinking from removing it.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoryTabResult(
    val tabName: String,
    val serviceType: ServiceType,
    val subTabList: List<StoryTabSubTab>,
    val subTabCount: Int,
    val subTabNameExposeState: Boolean,
)
