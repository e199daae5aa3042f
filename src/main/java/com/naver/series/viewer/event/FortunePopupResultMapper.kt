/*
 * Builds a FortunePopupResult from a web view response and its JavaScript callback string,
 * converting each raw Braze event with MoshiBrazeEventMapper.
 */
package com.naver.series.viewer.event

import com.naver.series.data.mapper.MapperPair
import com.naver.series.data.mapper.braze.MoshiBrazeEventMapper
import javax.inject.Inject

class FortunePopupResultMapper @Inject constructor(
    private val moshiBrazeEventMapper: MoshiBrazeEventMapper
) : MapperPair<FortunePopupResultResponse, String, FortunePopupResult> {

    override fun map(
        source: FortunePopupResultResponse,
        javascriptCallbackString: String
    ): FortunePopupResult {
        // A null brazeEventList stays null rather than becoming empty, and an empty list maps to
        // an empty list.
        return FortunePopupResult(
            javascriptCallbackString = javascriptCallbackString,
            brazeEventList = source.result.brazeEventList?.map(moshiBrazeEventMapper::map)
        )
    }

}
