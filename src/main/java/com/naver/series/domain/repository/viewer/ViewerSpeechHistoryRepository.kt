/*
 * Suspending save of one speech history entry with user, volume, cfi string and Long viewDate.
 */
package com.naver.series.domain.repository.viewer

interface ViewerSpeechHistoryRepository {
    suspend fun saveSpeechHistory(
        userID: String,
        contentsNo: Int,
        volumeNo: Int,
        cfi: String,
        viewDate: Long
    )
}
