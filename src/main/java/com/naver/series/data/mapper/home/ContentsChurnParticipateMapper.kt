/*
 * Turns the response from joining a contents churn promotion into the domain
 * ContentsChurnParticipate. Pass counts, content number and mission end date are copied directly,
 * and the select type string is resolved to an enum constant with a fallback.
 */
package com.naver.series.data.mapper.home

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.home.PostPromotionsContentsChurnParticipateResponse
import com.naver.series.domain.model.home.ContentsChurnParticipate
import com.naver.series.domain.model.recommend.ContentsChurn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsChurnParticipateMapper @Inject constructor() : Mapper<PostPromotionsContentsChurnParticipateResponse, ContentsChurnParticipate> {
    override fun map(source: PostPromotionsContentsChurnParticipateResponse): ContentsChurnParticipate {
        return ContentsChurnParticipate(
            selectType = source.selectType?.let {
                try {
                    // valueOf only matches the exact constant name, so "foo" throws. The catch
                    // turns that into null, and like a missing selectType it then falls back to
                    // UNDEFINED.
                    ContentsChurn.SelectType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ContentsChurn.SelectType.UNDEFINED,
            contentsNo = source.contentsNo,
            issuedPassCount = source.issuedPassCount,
            missionPassCount = source.missionPassCount,
            missionEndDate = source.missionEndDate
        )
    }
}
