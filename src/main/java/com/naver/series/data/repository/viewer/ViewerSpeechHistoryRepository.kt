/*
 * Stores and reads speech history per user, contents and volume; updates carry a cfi string and a
 * view date, and reads may return null.
 */
package com.naver.series.data.repository.viewer

import com.naver.series.domain.model.viewer.SpeechHistory

interface ViewerSpeechHistoryRepository {

    suspend fun updateSpeechHistory(
        userID: String,
        contentsNo: Int,
        volumeNo: Int,
        cfi: String,
        viewDate: Long,
    )

    suspend fun getSpeechHistory(
        userID: String,
        contentsNo: Int,
        volumeNo: Int
    ): SpeechHistory?
}
