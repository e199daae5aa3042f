package com.naver.series.home.comic

/**
 * The comic home lists: new works, webtoons and finished works. The name travels in the fragment arguments and as
 * the {comicCategory} path of the list API.
 */
enum class ComicCategory {
    NEW,
    WEBTOON,
    TERMINATION;

    companion object {
        /** The category of that name (case ignored); unknown or missing names give NEW. */
        fun getType(name: String?): ComicCategory = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NEW
    }
}
