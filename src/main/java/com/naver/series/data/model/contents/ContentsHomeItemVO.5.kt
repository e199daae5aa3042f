package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.promotion.TimeDealMoreVO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding goes through ContentsHomeItemVOSerializer instead of the generated sealed-class
 * serializer.
 */
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {

    /**
     * moreInfo is nullable, so a time-deal list may come without it.
     */
    @Serializable
    data class TimeDealList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: TimeDealMoreVO?
    ) : ContentsHomeItemVO()

    @Serializable
    data class DeadlineList(
        val title: String,
        val data: List<ContentsVO>
    ) : ContentsHomeItemVO()
}
