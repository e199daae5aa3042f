/*
 * Reads a genre level string case-insensitively, defaulting to MAIN.
 */
package com.naver.series.data.mapper.string

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.search.GenreLevel
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StringToGenreLevelMapper @Inject constructor() : Mapper<String, GenreLevel> {
    override fun map(source: String): GenreLevel {
        return if (source.equals("main", ignoreCase = true)) {
            GenreLevel.MAIN
        } else if (source.equals("sub", ignoreCase = true)) {
            GenreLevel.SUB
        } else {
            // Any text other than main or sub, for example "minor", lands here and also yields
            // MAIN, so mapping never fails.
            GenreLevel.MAIN
        }
    }

    companion object
}
