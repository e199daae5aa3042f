/*
 * Lists the service kinds and maps a stored name back to a constant, falling back to NOVEL when
 * the name is unknown or null.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class ServiceType {
    ALL, NOVEL, COMIC, EBOOK;

    /**
     * The lowercase form follows the device's default locale, so COMIC normally yields comic.
     */
    val ndsAppName: String
        get() = name.lowercase(Locale.getDefault())


    companion object {
        @JvmStatic
        fun getType(ordinal: String?): ServiceType {
            return findByName(ordinal)
        }

        // Matching is exact and case-sensitive: "COMIC" gives COMIC, while "comic" or null gives
        // NOVEL.
        fun findByName(service: String?): ServiceType =
            values().find { it.name == service } ?: NOVEL
    }
}
