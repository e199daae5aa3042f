/*
 * Chooses the story tab section subtype from its sectionType field before the section is decoded.
 * Each of the five known names decodes into its own class, and any other value decodes as
 * Undefined.
 */
package com.naver.series.data.model.network.shared.serializer

import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GetHomesTabsStoryTabResponseDataSectionSerializer :
    JsonContentPolymorphicSerializer<GetHomesTabsStoryTabResponse.Data.Section>(
        GetHomesTabsStoryTabResponse.Data.Section::class
    ) {
    /**
     * Only the type field is read here. The rest of the object is left to the serializer that is
     * selected.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GetHomesTabsStoryTabResponse.Data.Section> {
        val sectionType =
            element.jsonObject["sectionType"]?.jsonPrimitive?.content
        // Names must match exactly, including case, e.g. "VIDEO" gives Video but "video" gives
        // Undefined. A missing sectionType yields null, which also ends in Undefined.
        return when (sectionType) {
            "CONTENTS_MAIN" -> GetHomesTabsStoryTabResponse.Data.Section.MainContents.serializer()
            "CONTENTS_SUB" -> GetHomesTabsStoryTabResponse.Data.Section.SubContents.serializer()
            "IMAGE" -> GetHomesTabsStoryTabResponse.Data.Section.Image.serializer()
            "BANNER" -> GetHomesTabsStoryTabResponse.Data.Section.Banner.serializer()
            "VIDEO" -> GetHomesTabsStoryTabResponse.Data.Section.Video.serializer()
            else -> GetHomesTabsStoryTabResponse.Data.Section.Undefined.serializer()
        }
    }
}
