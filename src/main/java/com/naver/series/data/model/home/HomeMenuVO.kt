/*
 * Holds one home-menu entry as an immutable record that kotlinx.serialization maps by property
 * name.
 */
package com.naver.series.data.model.home

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from removing or renaming the class; only badgeType accepts null.
 */
@Keep
@Serializable
data class HomeMenuVO (
    val menuType: String,
    val menuValue: String,
    val sectionType: String,
    val menuTitle: String,
    val ndsAppEventCategory: String,
    val ndsAppEventScreenName: String,
    val badgeType: String?,
    val defaultMenu: Boolean
)
