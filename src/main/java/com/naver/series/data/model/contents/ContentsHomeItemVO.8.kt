package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.nonserial.NonSerialRankListByGenreVO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Encoding and decoding go through ContentsHomeItemVOSerializer instead of the generated
 * sealed-class serializer.
 */
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator(
    discriminator = "dataType"
)
/**
 * The discriminator setting names "dataType" as the JSON field that identifies each subtype.
 */
sealed class ContentsHomeItemVO {

    @Serializable
    data class GenreRankList(
        val title: String,
        val data: List<RankedContentsVO>
    ) : ContentsHomeItemVO()

    @Serializable
    data class NonSerialRankList(
        val data: NonSerialRankListByGenreVO,
        val scheme: String?,
        val title: String
    ) : ContentsHomeItemVO()

}
