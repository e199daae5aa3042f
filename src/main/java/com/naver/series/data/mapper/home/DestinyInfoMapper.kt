/*
 * Assembles the domain DestinyInfo from a destiny response. It converts the novel and comic
 * preferred-genre lists into immutable domain lists. It builds the optional recommendation by
 * passing its contents to the injected ContentsMapper and copying its first-volume details.
 */
package com.naver.series.data.mapper.home

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.home.PostDestinyResponse
import com.naver.series.domain.model.common.DestinyFirstVolume
import com.naver.series.domain.model.common.DestinyInfo
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.DestinyRecommendInfo
import com.naver.series.domain.model.common.PreferGenreType
import kotlinx.collections.immutable.toImmutableList
import javax.inject.Inject

class DestinyInfoMapper @Inject constructor(
    private val contentsMapper: ContentsMapper
) : Mapper<PostDestinyResponse, DestinyInfo> {

    /**
     * Used as a function reference for both the novel and the comic lists, so each entry keeps
     * only its type and description.
     */
    private fun convertPreferGenreType(source: PostDestinyResponse.PreferGenreType): PreferGenreType {
        return PreferGenreType(source.type, source.description)
    }

    /**
     * Both preferred-genre lists are read without null checks, and they are converted to immutable
     * lists so the domain model can't be changed through them.
     */
    override fun map(source: PostDestinyResponse): DestinyInfo {
        return DestinyInfo(
            preferGenreTypeList = DestinyPreferGenreTypeList(
                novel = source.preferGenreTypeList.novel.map(::convertPreferGenreType).toImmutableList(),
                comic = source.preferGenreTypeList.comic.map(::convertPreferGenreType).toImmutableList()
            ),
            recommendInfo = source.recommendInfo?.let{
                // Built only when recommendInfo is present; otherwise the domain recommendInfo is
                // null. Within it, firstVolume is read without a null check.
                DestinyRecommendInfo(
                    nickname = it.nickname,
                    issuedPassCount = it.issuedPassCount,
                    missionPassCount = it.missionPassCount,
                    contents = contentsMapper.map(it.contents),
                    firstVolume = DestinyFirstVolume(
                        volumeNo = it.firstVolume.volumeNo,
                        free = it.firstVolume.free,
                        displayVolumeName = it.firstVolume.displayVolumeName
                    )
                )
            }
        )
    }
}
