package com.naver.series.domain.repository

/**
 * Seeds mock legacy recent-open contents; callers choose the general or the full set.
 */
interface LegacyRecentOpenContentsPopulateMockRepository {
    suspend fun populateGeneralVersionMock()
    suspend fun populateFullVersionMock()
}
