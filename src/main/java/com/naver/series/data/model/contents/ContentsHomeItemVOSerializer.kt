/*
 * Decides which ContentsHomeItemVO subtype each home JSON object becomes by reading its "dataType"
 * string before decoding. The kotlinx JSON decoder parses the object into a JsonElement and passes
 * it to selectDeserializer. It then decodes that same element with the returned serializer, so the
 * "dataType" field stays in the data the subtype sees. Some type strings share one subtype, and
 * unmatched strings decode as Undefined rather than failing.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ContentsHomeItemVOSerializer :
    JsonContentPolymorphicSerializer<ContentsHomeItemVO>(ContentsHomeItemVO::class) {
    // Picks the item serializer from the "dataType" field; unknown or missing types become Undefined.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out ContentsHomeItemVO> {
        // Matching is exact and case-sensitive. jsonObject throws if the element is not an object,
        // and jsonPrimitive throws if "dataType" holds an object or array. A JSON null gives
        // content "null", which falls to else. For example, "TOP_CURATION" decodes as
        // CurationList, just like "CURATION".
        return when (element.jsonObject["dataType"]?.jsonPrimitive?.content) {
            "NEW_PUBLISH_CONTENTS_LIST" -> ContentsHomeItemVO.NewWorksList.serializer()
            "DAILY_FREE_CONTENTS_LIST" -> ContentsHomeItemVO.GenreFreeContentsList.serializer()
            "EXCLUSIVE_SERIES_CONTENTS_LIST" -> ContentsHomeItemVO.ExclusiveSeriesContentsList.serializer()
            "CONTENTS" -> ContentsHomeItemVO.BasicContents.serializer()
            "CURATION", "TOP_CURATION" -> ContentsHomeItemVO.CurationList.serializer()
            "RANKING_BEST_LEAGUE" -> ContentsHomeItemVO.WebNovelRankingBestLeague.serializer()
            "RANKING" -> ContentsHomeItemVO.NonSerialRankList.serializer()
            "RANKING_CONTENTS" -> ContentsHomeItemVO.RankingContents.serializer()
            "EVENTS", "EVENT_BANNER_LIST" -> ContentsHomeItemVO.EventList.serializer()
            "THEME_CONTENTS_LIST" -> ContentsHomeItemVO.ThemeList.serializer()
            "RANKING_CONTENTS_LIST" -> ContentsHomeItemVO.GenreRankList.serializer()
            "TIMEDEAL_CONTENTS_LIST" -> ContentsHomeItemVO.TimeDealList.serializer()
            "DAILY_FREE_DEADLINE_CONTENTS_LIST" -> ContentsHomeItemVO.DeadlineList.serializer()
            "TAG_LIST" -> ContentsHomeItemVO.TagList.serializer()
            "NEW" -> ContentsHomeItemVO.NewToItemList.serializer()
            "LEGEND_BANNER" -> ContentsHomeItemVO.LegendBanner.serializer()
            else -> ContentsHomeItemVO.Undefined.serializer()
        }
    }
}
