/*
 * One-sentence overview: kotlinx.serialization data classes that hold preferred genre lists for
 * novels and comics, plus an optional recommendation with its contents and first volume.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import kotlinx.serialization.Serializable

/**
 * recommendInfo is nullable, so a null recommendation decodes without error, while
 * preferGenreTypeList has no default and must be present.
 */
@Serializable
data class PostDestinyResponse(
    val preferGenreTypeList: PreferGenreTypeList,
    val recommendInfo: DestinyRecommendInfo?,
) {
    @Serializable
    data class PreferGenreTypeList(
        val novel: List<PreferGenreType>,
        val comic: List<PreferGenreType>,
    )

    @Serializable
    data class PreferGenreType(
        val type: String,
        val description: String,
    )

    /**
     * Every field here lacks a default, so each is required once recommendInfo is present.
     */
    @Serializable
    data class DestinyRecommendInfo(
        val nickname: String,
        val issuedPassCount: Int,
        val missionPassCount: Int,
        val contents: ContentsResponse,
        val firstVolume: DestinyFirstVolume,
    )

    @Serializable
    data class DestinyFirstVolume(
        val volumeNo: Int,
        val free: Boolean,
        val displayVolumeName: String,
    )
}
