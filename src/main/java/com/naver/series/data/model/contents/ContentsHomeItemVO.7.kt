package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.GenreFreeMoreVO
import com.naver.series.data.model.contents.genre.TagItemVO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding goes through ContentsHomeItemVOSerializer instead of the generated sealed serializer;
 * "dataType" is the named discriminator key.
 */
@JsonClassDiscriminator("dataType")
@Serializable(ContentsHomeItemVOSerializer::class)
sealed class ContentsHomeItemVO {

    /**
     * Only moreInfo may be null; title and data must always be present.
     */
    @Serializable
    data class GenreFreeContentsList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: GenreFreeMoreVO?
    ) : ContentsHomeItemVO()

    @Serializable
    data class TagList(
        val title: String,
        val data: List<TagItemVO>
    ) : ContentsHomeItemVO()

}
