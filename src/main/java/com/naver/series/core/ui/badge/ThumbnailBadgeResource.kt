/*
 * Sealed interface giving each badge enum a drawable resource id.
 */
package com.naver.series.core.ui.badge

import androidx.annotation.DrawableRes

sealed interface ThumbnailBadgeResource {
    @get:DrawableRes
    val badgeResId: Int
}
