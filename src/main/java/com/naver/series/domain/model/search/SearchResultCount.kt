/*
 * Counts search hits per novel, comic and tag-genre group, each defaulting to zero.
 */
package com.naver.series.domain.model.search

data class SearchResultCount (
    val totalNovelCount: Int = 0,
    val totalComicCount: Int = 0,
    val totalNovelTagGenreCount: Int = 0,
    val totalComicTagGenreCount: Int = 0
){
    /**
     * Summed once at construction, so counts of 3, 2, 0 and 1 give 6.
     */
    val totalCount: Int =  totalNovelCount + totalComicCount + totalNovelTagGenreCount + totalComicTagGenreCount
}
