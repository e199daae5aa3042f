/*
 * Wraps the tabList array of menu tab entries for kotlinx.serialization decoding.
 */
package com.naver.series.data.model.network.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeLNBMenuListResponse(
    val tabList: List<HomeLNBMenuResponse>
)
