/*
 * Copies the body, title, contentsNo and crmSequence of a CrmAbscond participation response into a
 * CrmAbscondParticipation, with no conversion and no defaults.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.PostPromotionsCrmAbscondResponse
import com.naver.series.domain.model.contentshome.CrmAbscondParticipation
import javax.inject.Singleton
import javax.inject.Inject

/**
 * It has no dependencies, so the injector builds its single shared instance through the empty
 * constructor.
 */
@Singleton
class CrmAbscondParticipationMapper @Inject constructor() :
    Mapper<PostPromotionsCrmAbscondResponse, CrmAbscondParticipation> {
    override fun map(source: PostPromotionsCrmAbscondResponse): CrmAbscondParticipation {
        return CrmAbscondParticipation(
            body = source.body,
            title = source.title,
            contentsNo = source.contentsNo,
            crmSequence = source.crmSequence
        )
    }
}
