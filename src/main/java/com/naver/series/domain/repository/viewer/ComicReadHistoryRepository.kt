/*
 * Suspending lookup of the last read location for one volume of a comic contents item.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.common.ViewerLastReadLocation

interface ComicReadHistoryRepository {
    suspend fun getLastReadLocation(contentsNo: Int, volumeNo: Int): ViewerLastReadLocation
}
