/*
 * Persists and reads back a per-user speech history record keyed by user, contents number and
 * volume number. Saving wraps the arguments in a SpeechHistoryEntity for the DAO, and reading maps
 * the stored entity through SpeechHistoryMapper.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.speechhistory.SpeechHistoryDAO
import com.naver.series.data.mapper.viewer.novel.speechhistory.SpeechHistoryMapper
import com.naver.series.data.model.database.viewer.SpeechHistoryEntity
import com.naver.series.domain.repository.viewer.ViewerSpeechHistoryRepository
import javax.inject.Inject

class ViewerSpeechHistoryRepositoryImpl @Inject constructor(
    private val speechHistoryDAO: SpeechHistoryDAO,
    private val speechHistoryMapper: SpeechHistoryMapper
): ViewerSpeechHistoryRepository {

    override suspend fun saveSpeechHistory(
        userID: String,
        contentsNo: Int,
        volumeNo: Int,
        cfi: String,
        viewDate: Long
    ) {
        // The argument order must match the entity's constructor (user, contents, volume, cfi,
        // date), because the values are passed by position.
        speechHistoryDAO.insert(
            item = SpeechHistoryEntity(userID, contentsNo, volumeNo, cfi, viewDate)
        )
    }


    suspend fun getSpeechHistory(
        userID: String,
        contentsNo: Int,
        volumeNo: Int
    ) = speechHistoryDAO.get(userID, contentsNo, volumeNo)?.run {
        // The mapper runs only when the DAO finds a row, so a missing record makes the whole call
        // return null instead of failing.
        speechHistoryMapper.map(this)
    }
}
