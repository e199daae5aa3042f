/*
 * Display modes for the property badge; only GONE counts as invisible.
 */
package com.naver.series.home.common

enum class DisplayPropertyBadge {
    VISIBLE, GONE, ONLY_TIMEDEAL;

    val isVisible: Boolean
        get() = when (this) {
            GONE -> false
            else -> true
        }
}
