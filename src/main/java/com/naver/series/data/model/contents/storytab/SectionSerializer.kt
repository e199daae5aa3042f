/*
 * Polymorphic JSON decoding for StoryTabSectionVO: the sectionType tag read in selectDeserializer
 * decides which subtype serializer decodes the whole element.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the StoryTabSectionVO subtype from "sectionType", as the story tab response's section
 * serializer does; a missing or unknown type yields Undefined.
 */
class SectionSerializer :
    JsonContentPolymorphicSerializer<StoryTabSectionVO>(StoryTabSectionVO::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<StoryTabSectionVO> {
        // Exact, case-sensitive match on five tags; for example, {"sectionType":"VIDEO"} decodes
        // as StoryTabVideoSection. A non-object element, or a sectionType that is an object or
        // array, throws instead of reaching Undefined.
        return when (element.jsonObject["sectionType"]?.jsonPrimitive?.content) {
            "CONTENTS_MAIN" -> StoryTabSectionVO.StoryTabMainContentsSection.serializer()
            "CONTENTS_SUB" -> StoryTabSectionVO.StoryTabSubContentsSection.serializer()
            "IMAGE" -> StoryTabSectionVO.StoryTabImageSection.serializer()
            "BANNER" -> StoryTabSectionVO.StoryTabBannerSection.serializer()
            "VIDEO" -> StoryTabSectionVO.StoryTabVideoSection.serializer()
            else -> StoryTabSectionVO.Undefined.serializer()
        }
    }
}
