/*
 * Serializable holder for the list of tab menus read from tabList.
 */
package com.naver.series.data.model.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeLNBMenuListVO(
    val tabList: List<HomeLNBMenuVO>
)
