/*
 * Maps a badge name string to a StateBadge constant, logging any lookup failure and falling back
 * to NONE.
 */
package com.naver.series.home.model

import timber.log.Timber

enum class StateBadge {
    NEW,
    UP,
    NONE;

    companion object {
        fun getType(string: String) : StateBadge {
            return try {
                StateBadge.valueOf(string)
            } catch (e: Exception) {
                Timber.tag(StateBadge::class.java.name)
                Timber.e(e)
                NONE
            }
        }
    }
}
