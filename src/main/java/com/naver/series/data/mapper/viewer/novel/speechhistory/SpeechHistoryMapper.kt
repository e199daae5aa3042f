package com.naver.series.data.mapper.viewer.novel.speechhistory

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.viewer.SpeechHistoryEntity
import com.naver.series.domain.model.viewer.SpeechHistory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpeechHistoryMapper @Inject constructor() : Mapper<SpeechHistoryEntity, SpeechHistory> {
    /**
     * Entity fields are renamed only: contentsNo becomes titleID, volumeNo becomes volumeID, and
     * the cfi string becomes position.
     */
    override fun map(source: SpeechHistoryEntity): SpeechHistory = SpeechHistory(
        userID = source.userID,
        titleID = source.contentsNo,
        volumeNo = source.volumeNo,
        position = source.cfi,
        updateTime = source.updateTime
    )
}
