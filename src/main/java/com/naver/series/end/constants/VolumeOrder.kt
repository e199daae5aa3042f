/*
 * Parses a volume order name into an enum value. It returns LAST for null, and for any name
 * valueOf rejects, after logging a warning.
 */
package com.naver.series.end.constants

import timber.log.Timber

enum class VolumeOrder {
    LAST,
    FIRST;

    companion object {
        fun get(str: String?): VolumeOrder {
            return str?.let {
                var order = VolumeOrder.LAST
                try {
                    // Matching is case-sensitive, so a lowercase name falls back to LAST.
                    order = VolumeOrder.valueOf(str)
                } catch (e: Exception) {
                    Timber.w(e, e.message)
                }
                order
            } ?: VolumeOrder.LAST
        }
    }
}
