/*
 * Declares two suspending hooks that fill legacy recent-read contents with mock data, one for each
 * version variant.
 */
package com.naver.series.domain.repository

interface LegacyRecentReadContentsPopulateMockRepository {
    suspend fun populateGeneralVersionMock()
    suspend fun populateFullVersionMock()
}
