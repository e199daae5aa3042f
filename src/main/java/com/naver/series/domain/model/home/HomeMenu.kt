/*
 * Immutable description of one home menu entry; it is Serializable, and badgeType may be null.
 */
package com.naver.series.domain.model.home

import java.io.Serializable

data class HomeMenu(
    val menuType: HomeMenuType,
    val menuValue: String,
    val sectionType: String,
    val menuTitle: String,
    val ndsAppEventCategory: String,
    val ndsAppEventScreenName: String,
    val badgeType: HomeMenuBadge?,
    val defaultMenu: Boolean
) : Serializable
