/*
 * Pairs an untyped genre list with an untyped tag list.
 */
package com.naver.series.domain.model.search

data class SearchGenreTag(
    val genreList: List<Any>,
    val tagList : List<Any>
)
