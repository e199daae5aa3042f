package com.naver.series.domain.repository.contentshome

import kotlinx.coroutines.flow.Flow

interface LegacyDownloadVolumeRepository {

    /**
     * Takes userId before contentsNo, in the same order as the local end repository.
     */
    fun observeLegacyDownloadVolume(userId: String, contentsNo: Int): Flow<*>
}
