/*
 * Right-bottom badge kinds; findByName returns SERIES_EDITION only for that exact name, otherwise
 * NONE.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
enum class RightBottomBadge : ThumbnailBadge {
    SERIES_EDITION,
    NONE;

    companion object {
        fun findByName(name: String?): RightBottomBadge {
            return values().firstOrNull { it.name == name } ?: NONE
        }
    }
}
