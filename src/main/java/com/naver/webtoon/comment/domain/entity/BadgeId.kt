/*
 * Badge tiers, each tied to the exact string used to look it up.
 */
package com.naver.webtoon.comment.domain.entity

enum class BadgeId(val value: String) {
    BRONZE("BRONZE"),
    SILVER("SILVER"),
    GOLD("GOLD"),
    PLATINUM("PLATINUM"),
    DIAMOND("DIAMOND"),
    EMERALD("EMERALD"),
    MASTERPIECE("MASTERPIECE"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String): BadgeId {
            // The match is case-sensitive, so "gold" or any unlisted text falls back to UNKNOWN.
            return entries.firstOrNull {
                it.value == value
            } ?: UNKNOWN
        }
    }
}
