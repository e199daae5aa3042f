/*
 * Groups banners, sub-genre and genre lists and an optional web novel banner result into one value
 * so they can be passed together.
 */
package com.naver.series.data.model.contents

import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.contents.webnovel.WebNovelHomeBannersResult

/**
 * Every field has a default, so ContentsHomeInitialData() is an empty state with empty lists and
 * null webNovelBanners.
 */
data class ContentsHomeInitialData(
    val bannerList: List<Banner> = listOf(),
    val subGenreResult: List<Genre> = emptyList(),
    val genreList: List<Genre> = listOf(),
    val webNovelBanners: WebNovelHomeBannersResult? = null
)
