/*
 * Carries two news contents banner lists together, one original and one shuffled.
 */
package com.naver.series.data.recentread.repository

import com.naver.series.domain.model.recentread.NewsContentsBanner

data class NewsContentsBanners(
    val original: List<NewsContentsBanner>,
    val shuffled: List<NewsContentsBanner>
)
