/*
 * Maps one churn recommendation entry from the network response to ContentsChurn.RecommendInfo. It
 * parses the select type, maps the nested contents through ContentsMapper and copies the remaining
 * fields as they are.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.recommend.ContentsChurnRecommendInfoResponse
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.model.recommend.ContentsChurn.RecommendInfo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsChurnRecommendInfoMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
) : Mapper<ContentsChurnRecommendInfoResponse, ContentsChurn.RecommendInfo> {
    override fun map(source: ContentsChurnRecommendInfoResponse): RecommendInfo {
        return RecommendInfo(
            selectType = source.selectType?.let {
                try {
                    ContentsChurn.SelectType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ContentsChurn.SelectType.UNDEFINED,
            cta = source.cta,
            rewardPassCount = source.rewardPassCount,
            missionTimeLimitHours = source.missionTimeLimitHours,
            contents = contentsMapper.map(source.contents),
            title = source.title,
            description = source.description,
            firstVolume = source.firstVolume?.let {
                RecommendInfo.FirstVolume(
                    it.volumeNo, it.free, it.displayVolumeName
                )
            },
        )
    }
}
