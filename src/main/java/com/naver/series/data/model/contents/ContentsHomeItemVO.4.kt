package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.event.EventMoreVO
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.contents.webnovel.WebNovelRankingContentsResultVO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Home item types, told apart by the "dataType" field and read through ContentsHomeItemVOSerializer.
@Serializable(ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {
    /**
     * A titled list of events. The last three fields accept null.
     */
    @Serializable
    data class EventList(
        val title: String,
        val data: List<EventVO>,
        val moreInfo: EventMoreVO?,
        val ndsCode: String?,
        val scheme: String?
    ) : ContentsHomeItemVO()


    @Serializable
    data class WebNovelRankingBestLeague(
        val data: WebNovelRankingContentsResultVO,
    ) : ContentsHomeItemVO()


    companion object {
        /**
         * Returns a new ContentsHomeItemVOSerializer on every call, so lookups of this sealed
         * class's serializer reach the custom one named in the annotation.
         */
        fun serializer(): KSerializer<ContentsHomeItemVO> {
            return ContentsHomeItemVOSerializer()
        }
    }
}
