/*
 * Copies the pass-event push receipt response into its domain model one field at a time.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ContentsPassEventPushReceivedInfoResponse
import com.naver.series.domain.model.viewer.ContentsPassEventPushReceivedInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsPassEventPushReceivedInfoMapper @Inject constructor() :
    Mapper<ContentsPassEventPushReceivedInfoResponse, ContentsPassEventPushReceivedInfo> {
    override fun map(source: ContentsPassEventPushReceivedInfoResponse): ContentsPassEventPushReceivedInfo {
        // No field is converted or defaulted here, so receivePushDateString and registerDate reach
        // the domain in exactly the form the response holds them.
        return ContentsPassEventPushReceivedInfo(
            userId = source.userId,
            eventNo = source.eventNo,
            checkPushReceived = source.checkPushReceived,
            receivePushDateString = source.receivePushDateString,
            registerDate = source.registerDate,
            conditionOrder = source.conditionOrder
        )
    }
}
