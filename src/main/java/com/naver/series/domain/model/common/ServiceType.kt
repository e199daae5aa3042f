/*
 * Enum of service categories, each with a display string; name lookup falls back to NOVEL for null
 * or unknown input.
 */
package com.naver.series.domain.model.common

import androidx.annotation.Keep
import java.util.Locale

@Keep
enum class ServiceType(val displayText: String) {
    ALL("ALL"),
    NOVEL("NOVEL"),
    /**
     * The display string differs from the constant name here: COMIC displays "COMIX".
     */
    COMIC("COMIX"),
    EBOOK("EBOOK");

    /**
     * Lowercases the constant name with the device default locale, so COMIC gives "comic", not the
     * display string.
     */
    val ndsAppName: String
        get() = name.lowercase(Locale.getDefault())

    companion object {
        fun findByName(name: String?): ServiceType {
            // Names are compared case-insensitively, so "comic" finds COMIC but "COMIX" does not;
            // null or no match yields NOVEL.
            return ServiceType.entries.find { it.name.equals(name, ignoreCase = true) } ?: NOVEL
        }
    }
}
