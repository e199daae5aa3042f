/*
 * Banner layout kinds, resolved from a name string.
 */
package com.naver.series.domain.model.home

enum class BannerType {
    BOOKCOVER, CHARACTER;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, unknown or lowercase names such as
         * "bookcover" give CHARACTER.
         */
        fun fromName(name: String?) = values().find { it.name == name } ?: CHARACTER
    }
}
