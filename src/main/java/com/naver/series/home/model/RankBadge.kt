/*
 * A two-state rank marker: either no badge or the NEW badge.
 */
package com.naver.series.home.model

enum class RankBadge {
    NONE,
    NEW
}
