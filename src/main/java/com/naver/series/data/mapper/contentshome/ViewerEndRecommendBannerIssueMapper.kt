/*
 * Converts a recommend-banner issue response into the domain RecommendBannerPassIssue by copying
 * each field unchanged, except useType, which goes through the injected UseTypeMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.UseTypeMapper
import com.naver.series.data.model.network.contents.PostRecommendBannerIssueResponse
import com.naver.series.domain.model.contentshome.RecommendBannerPassIssue
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ViewerEndRecommendBannerIssueMapper @Inject constructor(
    private val useTypeMapper: UseTypeMapper
) : Mapper<PostRecommendBannerIssueResponse, RecommendBannerPassIssue> {

    override fun map(source: PostRecommendBannerIssueResponse):
            RecommendBannerPassIssue {

        return source.run {
            // Inside run the bare names are the response's own properties, so every argument
            // copies the same-named field of source.
            RecommendBannerPassIssue(
                contentsNo = contentsNo,
                issueCount = issueCount,
                title = title,
                useType = useTypeMapper.map(useType),
                volumeUnitName = volumeUnitName,
                displayVolumeName = displayVolumeName,
                free = free,
                serviceType = serviceType,
                volumeNo = volumeNo
            )
        }
    }
}
