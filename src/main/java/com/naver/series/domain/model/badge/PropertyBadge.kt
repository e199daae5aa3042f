/*
 * Property badge kinds that also serve as ThumbnailBadge values; findByName maps exact,
 * case-sensitive names to constants and anything else to NONE.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
enum class PropertyBadge : ThumbnailBadge {
    HOURLY_FREE,
    OTTOCOU,
    TIMEDEAL,
    FREESERIAL,
    ADVERTISEMENT_REWARD,
    NONE;

    companion object {
        fun findByName(name: String?): PropertyBadge {
            return values().firstOrNull { it.name == name } ?: NONE
        }
    }
}
