/*
 * Builds the domain result of a download mission by handing each push entry to InAppMessageMapper
 * and each event to BrazeEventMapper. This class only walks the two lists.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.mapper.message.InAppMessageMapper
import com.naver.series.data.model.network.viewer.ContentsDownloadMissionResultResponse
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsDownloadMissionResultMapper @Inject constructor(
    private val inAppMessageMapper: InAppMessageMapper,
    private val brazeEventMapper: BrazeEventMapper
) : Mapper<ContentsDownloadMissionResultResponse, ContentsDownloadMissionResult> {
    override fun map(source: ContentsDownloadMissionResultResponse): ContentsDownloadMissionResult {
        return ContentsDownloadMissionResult(
            pushInfoList = source.pushInfoList.map {
                // Each push info item is mapped in turn, so the domain list keeps the size and
                // order of the response list.
                inAppMessageMapper.map(it)
            },
            brazeEventList = source.brazeEventList?.map {
                // Events are wrapped as the API variant of BrazeEventMapper.Source. A null event
                // list stays null instead of becoming empty.
                brazeEventMapper.map(BrazeEventMapper.Source.API(it))
            }
        )
    }
}
