/*
 * Polymorphic JSON decoding for NovelComixItemVO. kotlinx.serialization calls selectDeserializer
 * with the parsed element before decoding, and the serializer it returns then decodes that same
 * element into the chosen subtype.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the NovelComixItemVO subtype from the "dataType" field, as ContentsHomeItemVOSerializer
 * does for ContentsHomeItemVO; unknown or missing types become Undefined.
 */
class NovelComixItemVOSerializer :
    JsonContentPolymorphicSerializer<NovelComixItemVO>(NovelComixItemVO::class) {
    /**
     * The element must be a JSON object, and dataType, when present, must be a primitive;
     * jsonObject and jsonPrimitive throw IllegalArgumentException otherwise.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out NovelComixItemVO> {
        // Matching is exact and case-sensitive. Two pairs of tags share a subtype: CURATION and
        // TOP_CURATION both give CurationList, and EVENTS and EVENT_BANNER_LIST both give
        // EventList. A missing field, a JSON null or an unlisted tag such as lowercase curation
        // falls to Undefined.
        return when (element.jsonObject["dataType"]?.jsonPrimitive?.content) {
            "NEW_PUBLISH_CONTENTS_LIST" -> NovelComixItemVO.NewWorksList.serializer()
            "DAILY_FREE_CONTENTS_LIST" -> NovelComixItemVO.GenreFreeContentsList.serializer()
            "EXCLUSIVE_SERIES_CONTENTS_LIST" -> NovelComixItemVO.ExclusiveSeriesContentsList.serializer()
            "CONTENTS" -> NovelComixItemVO.BasicContents.serializer()
            "CURATION", "TOP_CURATION" -> NovelComixItemVO.CurationList.serializer()
            "RANKING_BEST_LEAGUE" -> NovelComixItemVO.WebNovelRankingBestLeague.serializer()
            "RANKING" -> NovelComixItemVO.NonSerialRankList.serializer()
            "RANKING_CONTENTS" -> NovelComixItemVO.RankingContents.serializer()
            "EVENTS", "EVENT_BANNER_LIST" -> NovelComixItemVO.EventList.serializer()
            "THEME_CONTENTS_LIST" -> NovelComixItemVO.ThemeList.serializer()
            "RANKING_CONTENTS_LIST" -> NovelComixItemVO.GenreRankList.serializer()
            "TIMEDEAL_CONTENTS_LIST" -> NovelComixItemVO.TimeDealList.serializer()
            "DAILY_FREE_DEADLINE_CONTENTS_LIST" -> NovelComixItemVO.DeadlineList.serializer()
            "TAG_LIST" -> NovelComixItemVO.TagList.serializer()
            "NEW" -> NovelComixItemVO.NewToItemList.serializer()
            "LEGEND_BANNER" -> NovelComixItemVO.LegendBanner.serializer()
            else -> NovelComixItemVO.Undefined.serializer()
        }
    }
}
