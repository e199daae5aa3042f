package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.ThemeContentsMoreVO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// The ThemeList variant holds a title, a list of contents and optional more-info.
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {




    /**
     * The null default lets moreInfo be missing when this generated serializer decodes; title and
     * data stay required.
     */
    @Serializable
    data class ThemeList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: ThemeContentsMoreVO? = null
    ) : ContentsHomeItemVO()

}
