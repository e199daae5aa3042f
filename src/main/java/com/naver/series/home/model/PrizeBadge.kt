/*
 * A closed set of prize badge values, with NONE as the no-badge case.
 */
package com.naver.series.home.model

enum class PrizeBadge {
    CONTEST,
    NONE
}
