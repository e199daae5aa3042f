package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.NewWorksMoreVO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding goes through ContentsHomeItemVOSerializer, not the generated polymorphic serializer.
 */
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {

    /**
     * "regularContentsList" is the dataType value that names this subclass.
     */
    @Serializable
    @SerialName("regularContentsList")
    data class ContentsList(
        val dataList: List<ContentsVO>
    ) : ContentsHomeItemVO(), IType {
        override val type: Int
            get() = ContentsHomeType.VIEW_TYPE_CONTENTS_LIST
    }

    @Serializable
    data class NewWorksList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: NewWorksMoreVO?
    ) : ContentsHomeItemVO()

    @Serializable
    data class CurationList(
        val backgroundColor: String?,
        val data: List<ContentsVO>,
        val scheme: String?,
        val title: String,
        val ndsCode: String
    ) : ContentsHomeItemVO()
}
