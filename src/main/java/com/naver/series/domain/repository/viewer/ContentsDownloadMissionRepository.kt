/*
 * Suspending call that joins the download mission for one volume of a contents item and returns
 * the result.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult

interface ContentsDownloadMissionRepository {
    suspend fun participateMission(
        contentsNo: Int,
        volumeNo: Int
    ): ContentsDownloadMissionResult
}
