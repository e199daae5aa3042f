/*
 * Ties each property badge to a drawable resource id and turns a flag or a name into an icon or a
 * badge. Any unusable input falls back to NONE and its empty icon.
 */
package com.naver.series.home.model

import com.naver.series.R
import timber.log.Timber

enum class PropertyBadge(val iconResId: Int) {
    OTTOCOU(R.drawable.ic_badge_free_for_you),
    TIMEDEAL(R.drawable.ic_badge_timedeal),
    NONE(R.drawable.ic_empty);

    companion object {
        @JvmStatic
        fun isCooky(cooky: Boolean): Int = (if (cooky) OTTOCOU else NONE).iconResId

        @JvmStatic
        fun resolve(name: String?): PropertyBadge {
            return try {
                name?.let {
                    PropertyBadge.valueOf(it)
                } ?: throw NullPointerException()
            } catch (e: Exception) {
                Timber.e(e)
                NONE
            }
        }
    }
}
