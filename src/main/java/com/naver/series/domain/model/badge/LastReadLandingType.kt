/*
 * Lists last-read landing targets; findByName falls back to NONE for null or unmatched names, such
 * as "next_volume".
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
enum class LastReadLandingType {
    NEXT_VOLUME, LAST_READ, NONE;

    companion object {
        fun findByName(name: String?): LastReadLandingType {
            return values().firstOrNull { it.name == name } ?: NONE
        }
    }
}
