/*
 * Holds a story tab's name, service type and sub-tabs as one serializable value.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.Serializable

/**
 * Keys match property names; subTabCount is never checked against subTabList size.
 */
@Serializable
data class StoryTabResultVO(
    val tabName: String,
    val serviceType: String,
    val subTabList: List<StoryTabSubTabVO>,
    val subTabCount: Int,
    val subTabNameExposeState: Boolean

)
