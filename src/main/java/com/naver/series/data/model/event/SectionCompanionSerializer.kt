/*
 * Polymorphic JSON decoding for EventLNBStoryTabSectionVO, which chooses the subtype serializer
 * from the sectionType tag, with five tags and an Undefined fallback.
 */
package com.naver.series.data.model.event

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the EventLNBStoryTabSectionVO subtype from "sectionType", as the story tab response's
 * section serializer does; a missing or unknown type yields Undefined.
 */
class SectionCompanionSerializer :
    JsonContentPolymorphicSerializer<EventLNBStoryTabSectionVO>(EventLNBStoryTabSectionVO::class) {
    /**
     * The element must be a JSON object, or jsonObject throws before any tag is read.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<EventLNBStoryTabSectionVO> {
        // Tags compare exactly and case-sensitively, so BANNER gives StoryTabBannerSection but
        // Banner gives Undefined. A type that is not a JSON primitive throws from jsonPrimitive.
        return when (element.jsonObject["sectionType"]?.jsonPrimitive?.content) {
            "CONTENTS_MAIN" -> EventLNBStoryTabSectionVO.StoryTabMainContentsSection.serializer()
            "CONTENTS_SUB" -> EventLNBStoryTabSectionVO.StoryTabSubContentsSection.serializer()
            "IMAGE" -> EventLNBStoryTabSectionVO.StoryTabImageSection.serializer()
            "BANNER" -> EventLNBStoryTabSectionVO.StoryTabBannerSection.serializer()
            "VIDEO" -> EventLNBStoryTabSectionVO.StoryTabVideoSection.serializer()
            else -> EventLNBStoryTabSectionVO.Undefined.serializer()
        }
    }
}
