/*
 * Enumerates home menu kinds, parses raw strings into them, and holds two fixed, ordered menu
 * sets.
 */
package com.naver.series.domain.model.home

enum class HomeMenuType {
    DAILY_FREE,
    RANKING,
    GENRE,
    GENRE_CONTENT,
    STORY,
    WEBNOVEL,
    WEBTOON,
    NEWLY,
    TERMINATION,
    NONSERIAL,
    UNKNOWN;

    companion object {
        /**
         * Matches the exact, case-sensitive name, so null or "ranking" yields UNKNOWN.
         */
        fun menuOf(menuType: String?): HomeMenuType {
            return HomeMenuType.values().firstOrNull {
                it.name == menuType
            } ?: UNKNOWN
        }

        val novelLNBMenus = arrayOf(DAILY_FREE, RANKING, GENRE_CONTENT, STORY, WEBNOVEL, NONSERIAL)
        /**
         * Uses GENRE rather than GENRE_CONTENT, and adds NEWLY and TERMINATION.
         */
        val comicLNBMenus = arrayOf(DAILY_FREE, RANKING, GENRE, STORY, WEBTOON, NEWLY, TERMINATION, NONSERIAL)
    }
}
