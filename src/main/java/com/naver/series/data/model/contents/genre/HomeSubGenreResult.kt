/*
 * Sealed base class. Every subclass must supply its own GenreVO list.
 */
package com.naver.series.data.model.contents.genre

sealed class HomeSubGenreResult {
    abstract val genreTypeList: List<GenreVO>
}
