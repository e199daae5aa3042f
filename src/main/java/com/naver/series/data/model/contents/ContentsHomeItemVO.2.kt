package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.GenreVO
import com.naver.series.data.model.contents.webnovel.WebNovelHomeBannersResultVO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Subtypes all name their payload "data" but give it different types; the class discriminator key
 * is "dataType".
 */
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {

    @Serializable
    data class LegendBanner(val data: List<LegendBannerDataVO>) : ContentsHomeItemVO()

    @Serializable
    data class WebNovelHomeBannerList(val data: WebNovelHomeBannersResultVO) : ContentsHomeItemVO()

    @Serializable
    data class GenreList(val data: List<GenreVO>) : ContentsHomeItemVO()
}
