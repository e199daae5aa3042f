/*
 * Names three extra badge kinds; findByName matches exact, case-sensitive constant names and
 * returns null for unknown or null input.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
enum class ExtraBadgeType {
    FREE_VOLUME, BUNDLE_BARGAIN, BUNDLE_ALL_VOLUME_BOUND;

    companion object {
        fun findByName(name: String?): ExtraBadgeType? {
            return values().firstOrNull { it.name == name }
        }
    }
}
