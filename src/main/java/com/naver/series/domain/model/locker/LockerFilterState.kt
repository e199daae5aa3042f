/*
 * Holds the locker's filter choices and genre lists, and reports whether any filter is set.
 */
package com.naver.series.domain.model.locker

import com.naver.series.domain.model.common.ServiceType

data class LockerFilterState(
    val serviceType: ServiceType = ServiceType.ALL,
    val contentsDisplayFilter: Set<ContentsDisplayFilterType> = emptySet(),
    val genreFilter: Set<GenreFilterType> = emptySet(),
    val comicGenreList: List<GenreFilterType> = emptyList(),
    val novelGenreList: List<GenreFilterType> = emptyList(),
) {
    /**
     * This is computed once at construction, and comicGenreList and novelGenreList never count
     * toward it.
     */
    val hasActiveFilter = serviceType != ServiceType.ALL ||
            contentsDisplayFilter.isNotEmpty() ||
            genreFilter.isNotEmpty()
}
