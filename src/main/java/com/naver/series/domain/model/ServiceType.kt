package com.naver.series.domain.model

import androidx.annotation.Keep

import java.util.Locale

@Keep
enum class ServiceType(val displayText: String) {
    NOVEL("NOVEL"),
    /**
     * Display text differs from the name; findByName and getNdsAppName both use the name.
     */
    COMIC("COMIX"),
    ALL("ALL"),
    EBOOK("EBOOK");

    fun getNdsAppName() : String {
        return name.lowercase(Locale.getDefault())
    }

    companion object {
        // Falls back to NOVEL when no constant matches the given name.
        fun findByName(name: String?) : ServiceType =
            entries.firstOrNull {
                // Matches the constant name, so "COMIX" falls back to NOVEL.
                it.name == name
            } ?: NOVEL
    }
}
