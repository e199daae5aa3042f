/*
 * Copies the CrmAbscond block of the promotion response into CrmAbscondModel field by field. The
 * one exception is the useType string, which is resolved to a UseType through UseType.findByName.
 * ContentsHomePromotionMapper uses this mapper for its crmAbscond block.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.CrmAbscondModel
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CrmAbscondModelMapper @Inject constructor() :
    Mapper<GetContentsPromotionResponse.CrmAbscond, CrmAbscondModel> {
    override fun map(source: GetContentsPromotionResponse.CrmAbscond): CrmAbscondModel {
        // How an unknown useType name is handled is decided inside UseType.findByName, not in this
        // mapper.
        return CrmAbscondModel(
            ticketSequence = source.ticketSequence,
            useType = UseType.findByName(source.useType),
            issueCount = source.issueCount,
            issued = source.issued,
            contentsNo = source.contentsNo,
            crmSequence = source.crmSequence
        )
    }
}
