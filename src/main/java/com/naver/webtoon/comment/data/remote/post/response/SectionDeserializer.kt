/*
 * Turns one JSON section object into a Section by reading its id, type and priority, then picking
 * the class for its data payload from the sectionType string. Gson calls deserialize for each
 * section it meets. The payload is handed back to the same context, so its nested fields go
 * through normal Gson mapping.
 */
package com.naver.webtoon.comment.data.remote.post.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SectionDeserializer : JsonDeserializer<SectionGroupResponse.Section> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SectionGroupResponse.Section {
        val obj = json.asJsonObject

        // These reads assume each key exists. JsonObject.get returns null for a missing key, and
        // calling asString or asInt on that throws.
        val type = obj["sectionType"].asString
        val id = obj["sectionId"].asString
        val priority = obj["priority"].asInt
        // The payload stays raw until the type is matched. The match is exact and case-sensitive:
        // "POLL" yields Poll, while "poll" or "VIDEO" yields null.
        val data = obj["data"]

        // Unknown section types carry no data
        val sectionData = when (type) {
            "SUPER_LIKE" ->
                context.deserialize<SectionGroupResponse.Section.SectionData.SuperLikeData>(
                    data, SectionGroupResponse.Section.SectionData.SuperLikeData::class.java
                )
            "STICKER" ->
                context.deserialize<SectionGroupResponse.Section.SectionData.Sticker>(
                    data, SectionGroupResponse.Section.SectionData.Sticker::class.java
                )
            "CONTENT_META" ->
                context.deserialize<SectionGroupResponse.Section.SectionData.ContentMeta>(
                    data, SectionGroupResponse.Section.SectionData.ContentMeta::class.java
                )
            "POLL" ->
                context.deserialize<SectionGroupResponse.Section.SectionData.Poll>(
                    data, SectionGroupResponse.Section.SectionData.Poll::class.java
                )
            "GIPHY" ->
                context.deserialize<SectionGroupResponse.Section.SectionData.Giphy>(
                    data, SectionGroupResponse.Section.SectionData.Giphy::class.java
                )
            "IMAGE" ->
                context.deserialize<SectionGroupResponse.Section.SectionData.Image>(
                    data, SectionGroupResponse.Section.SectionData.Image::class.java
                )
            else -> null
        }

        // Sections of an unmatched type are still returned with their id, type and priority, so
        // callers must expect null data.
        return SectionGroupResponse.Section(
            sectionId = id,
            sectionType = type,
            priority = priority,
            data = sectionData
        )
    }
}
