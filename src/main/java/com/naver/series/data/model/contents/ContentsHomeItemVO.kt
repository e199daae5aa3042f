package com.naver.series.data.model.contents

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding goes through ContentsHomeItemVOSerializer instead of the plugin's sealed-class
 * serializer; each subclass carries its payload in one data field.
 */
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {
    companion object {
        /**
         * Each call builds a new ContentsHomeItemVOSerializer.
         */
        fun serializer(): KSerializer<ContentsHomeItemVO> = ContentsHomeItemVOSerializer()
    }

    /** 일반 콘텐츠 섹션 */
    @Serializable
    data class BasicContents(
        val data: ContentsVO,
    ) : ContentsHomeItemVO()

    /** 랭킹 콘텐츠 섹션 */
    @Serializable
    data class RankingContents(
        val data: RankedContentsVO,
    ) : ContentsHomeItemVO()

    /** 배너 섹션 */
    @Serializable
    data class BannerList(
        val data: List<BannerVO>,
    ) : ContentsHomeItemVO()
}
