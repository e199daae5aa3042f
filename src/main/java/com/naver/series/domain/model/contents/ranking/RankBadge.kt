/*
 * Rank badge kinds, with a name lookup that falls back to NONE.
 */
package com.naver.series.domain.model.contents.ranking

enum class RankBadge {
    NONE, NEW;

    companion object {
        fun findByName(name: String?): RankBadge {
            // The match is exact and case-sensitive: "NEW" gives NEW, while "new", null or any
            // unknown name gives NONE.
            return values().find { it.name.equals(name) } ?: NONE
        }
    }
}
