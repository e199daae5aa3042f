/*
 * Maps a stored speech history entity to the domain speech history model, with no conversion of
 * any value; the mapper holds no state, so one injected singleton instance serves every caller.
 */
package com.naver.series.data.mapper.viewer.novel.speechhistory

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.viewer.SpeechHistoryEntity
import com.naver.series.domain.model.viewer.SpeechHistory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpeechHistoryMapper @Inject constructor() : Mapper<SpeechHistoryEntity, SpeechHistory> {
    /**
     * Entity fields are copied one to one.
     */
    override fun map(source: SpeechHistoryEntity): SpeechHistory = SpeechHistory(
        userID = source.userID,
        contentsNo = source.contentsNo,
        volumeNo = source.volumeNo,
        cfi = source.cfi,
        updateTime = source.updateTime
    )
}
