package com.naver.series.home.model

import com.naver.series.data.model.contents.genre.GenreVO

/**
 * Subclasses must supply the genre list; this type declares nothing else.
 */
abstract class HomeSubGenreResult {
    abstract val genreTypeList: List<GenreVO>
}
