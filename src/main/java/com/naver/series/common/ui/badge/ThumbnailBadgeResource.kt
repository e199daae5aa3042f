/*
 * Common supertype giving the three badge enums one resource-id accessor. Being sealed, it only
 * admits implementations from this module and package.
 */
package com.naver.series.common.ui.badge

import androidx.annotation.DrawableRes

sealed interface ThumbnailBadgeResource {
    @get:DrawableRes
    val badgeResId: Int
}
