/*
 * Chooses the event page section subtype from the sectionType field before the section is decoded.
 * Four known names map to their own section classes, and every other value maps to Undefine.
 */
package com.naver.series.data.model.network.shared.serializer

import com.naver.series.data.model.network.event.GetEventsContentsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GetEventsContentsResponseSectionSerializer :
    JsonContentPolymorphicSerializer<GetEventsContentsResponse.Section>(
        GetEventsContentsResponse.Section::class
    ) {
    /**
     * jsonObject throws if the section is not a JSON object, so only the lookup of the type is
     * lenient.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GetEventsContentsResponse.Section> {
        val componentType =
            element.jsonObject["sectionType"]?.jsonPrimitive?.content
        // Matching is exact and case-sensitive, so "banner" and a missing sectionType both decode
        // as Undefine and do not throw.
        return when (componentType) {
            "BENEFIT_CHAT" -> GetEventsContentsResponse.Section.BenefitChat.serializer()
            "CONTENTS_GROUP" -> GetEventsContentsResponse.Section.ContentsGroup.serializer()
            "NOTICE_TEXT" -> GetEventsContentsResponse.Section.NoticeText.serializer()
            "BANNER" -> GetEventsContentsResponse.Section.Banner.serializer()
            else -> {
                GetEventsContentsResponse.Section.Undefine.serializer()
            }
        }
    }
}
