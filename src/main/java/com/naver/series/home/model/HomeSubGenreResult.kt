/*
 * Abstract result type whose subclasses each supply a list of Genre values.
 */
package com.naver.series.home.model

abstract class HomeSubGenreResult {
    abstract val genreTypeList: List<Genre>
}
