/*
 * Maps a stored SpeechHistoryVO to the domain SpeechHistory by copying the user id, contents and
 * volume numbers, cfi and updateTime unchanged.
 */
package com.naver.series.data.mapper.viewer.speechhistory

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.viewer.speechhistory.SpeechHistoryVO
import com.naver.series.domain.model.viewer.SpeechHistory
import javax.inject.Inject

class SpeechHistoryMapper @Inject constructor() : Mapper<SpeechHistoryVO, SpeechHistory> {

    /**
     * Nothing is validated or converted, so whatever cfi the record holds passes through as is.
     */
    override fun map(source: SpeechHistoryVO): SpeechHistory {
        return SpeechHistory(
            userID = source.userID,
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            cfi = source.cfi,
            updateTime = source.updateTime
        )
    }
}
