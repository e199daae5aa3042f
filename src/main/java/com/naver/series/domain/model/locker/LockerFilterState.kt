package com.naver.series.domain.model.locker

import com.naver.series.domain.model.common.ServiceType

data class LockerFilterState(
    val serviceType: ServiceType = ServiceType.ALL,
    val contentsDisplayFilter: Set<ContentsDisplayFilter> = emptySet(),
    val genreFilter: Set<GenreFilter> = emptySet(),
    val comicGenreList: List<ComicGenre> = emptyList(),
    val novelGenreList: List<NovelGenre> = emptyList(),
) {
    /**
     * Only serviceType and the two filter sets count; the genre lists are ignored, so a default
     * instance reports false.
     */
    val hasActiveFilter = serviceType != ServiceType.ALL ||
            contentsDisplayFilter.isNotEmpty() ||
            genreFilter.isNotEmpty()
}
