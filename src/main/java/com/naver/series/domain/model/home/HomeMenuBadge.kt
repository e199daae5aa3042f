/*
 * The two badge states a home menu can carry.
 */
package com.naver.series.domain.model.home

enum class HomeMenuBadge {
    NONE,
    NEW
}
