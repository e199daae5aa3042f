package com.naver.series.domain.repository.viewer

interface ContentsDownloadMissionRepository {
    /**
     * Completes the mission for one volume, given by contentsNo and volumeNo.
     */
    suspend fun completeDownloadMission(contentsNo: Int, volumeNo: Int): Any?
}
