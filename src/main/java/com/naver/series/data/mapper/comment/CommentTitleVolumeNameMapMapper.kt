/*
 * Rekeys a response map from strings to ContentsVolumeId and maps each value through the injected
 * CommentTitleVolumeNameMapper.
 */
package com.naver.series.data.mapper.comment

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesResponse
import com.naver.series.domain.model.comment.CommentTitleVolumeName
import com.naver.series.domain.model.comment.ContentsVolumeId
import com.naver.series.extension.kotlin.toNonNullKeys
import javax.inject.Inject
import javax.inject.Singleton

/**
 * String to Int 타입의 Key를 ContentsVolumeId로 매핑한다. 실패 시 null 처리
 */
@Singleton
class CommentTitleVolumeNameMapMapper @Inject constructor(
    private val commentTitleVolumeNameMapper: CommentTitleVolumeNameMapper,
) : Mapper<Map<String, PostContentsVolumesNamesResponse.Item>, Map<ContentsVolumeId, CommentTitleVolumeName>> {

    override fun map(
        source: Map<String, PostContentsVolumesNamesResponse.Item>,
    ): Map<ContentsVolumeId, CommentTitleVolumeName> {
        // Each key is split on underscores and its first two parts are parsed as ints, so 12_3
        // gives contentsId 12 and volumeNo 3, and 12_3_9 also gives 12 and 3. Keys like 12 or a_3
        // throw inside runCatching and become null. mapKeys keeps only the last entry for keys
        // that collide.
        return source
            .mapKeys { runCatching { it.key.split("_").run { ContentsVolumeId(contentsId = get(0).toInt(), volumeNo = get(1).toInt()) } }.getOrNull() }
            .mapValues { commentTitleVolumeNameMapper.map(it.value) }
            .toNonNullKeys()
    }
}
