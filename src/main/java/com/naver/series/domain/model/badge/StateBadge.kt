/*
 * State badge kinds resolved from names by getBadge, which returns NONE for null or unknown input.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
enum class StateBadge {
    NEW,
    UP,
    IN,
    NONE;

    companion object {
        @JvmStatic
        fun getBadge(name: String?): StateBadge {
            return values().firstOrNull { it.name == name } ?: NONE
        }
    }
}
