/*
 * Converts the response of the multi free-grant rights request into the domain FreeMultiPurchase,
 * copying the right start and end dates, the use type and the volume number unchanged.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.contents.PostRightsContentsFreeGrantMultiResponse
import com.naver.series.domain.model.contentshome.FreeMultiPurchase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreeMultiPurchaseMapper @Inject constructor(
    private val brazeEventMapper: BrazeEventMapper
) : Mapper<PostRightsContentsFreeGrantMultiResponse, FreeMultiPurchase> {

    override fun map(source: PostRightsContentsFreeGrantMultiResponse): FreeMultiPurchase =
        with(source) {
            FreeMultiPurchase(
                rightEndDate = rightEndDate,
                rightStartDate = rightStartDate,
                useType = useType,
                volumeNo = volumeNo,
                brazeEventList = brazeEventList?.map { brazeEventMapper.map(BrazeEventMapper.Source.API(it)) }
            )
        }
}
