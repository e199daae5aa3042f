package com.naver.series.domain.repository.viewer

interface ViewerSetupRepository {
    /**
     * Setup is fetched per volume, and no user ID is passed.
     */
    suspend fun fetchViewerSetup(
        contentsNo: Int,
        volumeNo: Int
    ): Any?
}
