package com.naver.series.data.model.contents

import com.naver.series.data.model.home.AirsNewToItemContentsVO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serialization goes through ContentsHomeItemVOSerializer, not the default sealed handling, so a
 * new subclass is read or written only as that serializer decides.
 */
@JsonClassDiscriminator("dataType")
@Serializable(with = ContentsHomeItemVOSerializer::class)
sealed class ContentsHomeItemVO {

    @Serializable
    data class NewToItemList(
        val title: String,
        val data: List<AirsNewToItemContentsVO>,
        val ndsCode: String,
        val scheme: String?
    ) : ContentsHomeItemVO()

    @Serializable
    object Footer : ContentsHomeItemVO()

    @Serializable
    object Undefined : ContentsHomeItemVO()

    @Serializable
    object Empty : ContentsHomeItemVO()
   
}
