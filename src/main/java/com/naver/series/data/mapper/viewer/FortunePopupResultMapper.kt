/*
 * Builds the fortune popup result from the API response and a JavaScript callback string, and
 * turns each Braze event into its domain form through BrazeEventMapper.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.viewer.fortune.FortunePopupResponse
import com.naver.series.domain.model.viewer.FortunePopupResult
import javax.inject.Inject

class FortunePopupResultMapper @Inject constructor(
    private val moshiBrazeEventMapper: BrazeEventMapper
) : MapperPair<FortunePopupResponse, String, FortunePopupResult> {

    override fun map(
        source1: FortunePopupResponse,
        source2: String
    ): FortunePopupResult {
        // source2 becomes javascriptCallbackString as is. A null brazeEventList stays null rather
        // than becoming empty. Each event that is present is wrapped as Source.API before mapping,
        // and the list keeps its order.
        return FortunePopupResult(
            javascriptCallbackString = source2,
            brazeEventList = source1.result.brazeEventList?.map { brazeEventResponse ->
                moshiBrazeEventMapper.map(BrazeEventMapper.Source.API(brazeEventResponse))
            }
        )
    }
}
