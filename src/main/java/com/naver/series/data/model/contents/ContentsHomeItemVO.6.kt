package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.ExclusiveContentMoreVO
import com.naver.series.data.model.contents.genre.GenreMenuVO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Items of the contents home screen; the concrete type is chosen by the "dataType" field.
@Serializable(ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {
    /**
     * The fields have no default values, so with default Json settings a payload missing "data"
     * fails to decode instead of yielding an empty list.
     */
    @Serializable
    data class GenreMenuList(
        val data: List<GenreMenuVO>
    ) : ContentsHomeItemVO()

    /**
     * "moreInfo" can be null, but without a default its key must still be present unless the Json
     * settings allow missing nullable fields.
     */
    @Serializable
    data class ExclusiveSeriesContentsList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: ExclusiveContentMoreVO?
    ) : ContentsHomeItemVO()
}
