package com.naver.series.domain.repository.viewer

/**
 * Fetch and start accept a null user ID. resetViewerStarter needs only the volume and returns
 * nothing.
 */
interface ViewerStarterRepository {
    suspend fun fetchViewerStartInfo(
        userId: String?,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    suspend fun startViewer(
        userId: String?,
        contentsNo: Int,
        volumeNo: Int,
        volumeName: String?,
        free: Boolean,
        location: String?,
        addParentWhenOpeningViewer: Boolean
    ): Any?

    suspend fun resetViewerStarter(
        contentsNo: Int,
        volumeNo: Int
    )
}
