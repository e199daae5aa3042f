/*
 * Polymorphic JSON decoding for FreeBoxComponentsVO that matches the type tag loosely: some tags
 * by exact name, others by suffix, all ignoring case.
 */
package com.naver.series.data.model.freebox

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the FreeBoxComponentsVO subtype from "type", as FreeBoxComponentsSerializer does for the
 * network response; a missing or unknown type yields Undefined.
 */
class FreeBoxComponentsVOSerializer :
    JsonContentPolymorphicSerializer<FreeBoxComponentsVO>(FreeBoxComponentsVO::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FreeBoxComponentsVO> {
        // A missing type returns Undefined before any matching.
        val componentType = element.jsonObject["type"]?.jsonPrimitive?.content ?: return FreeBoxComponentsVO.Undefined.serializer()
        // Checks run top to bottom and the first match wins: CONTENTS_CURATION ends with CURATION
        // and gives Curation, while CURATION_CONTENTS gives Contents.
        return when {
            componentType.equals("MINI_BANNER", ignoreCase = true) -> FreeBoxComponentsVO.MiniBanner.serializer()
            componentType.endsWith(suffix = "CURATION", ignoreCase = true) -> FreeBoxComponentsVO.Curation.serializer()
            componentType.endsWith(suffix = "CONTENTS", ignoreCase = true) -> FreeBoxComponentsVO.Contents.serializer()
            // NEW_CONTENTS_V2 does not end with CONTENTS, so only this line catches it, and it
            // maps to Contents as well.
            componentType.endsWith(suffix = "CONTENTS_V2", ignoreCase = true) -> FreeBoxComponentsVO.Contents.serializer()
            componentType.equals("HOURLY_FREE_TICKET", ignoreCase = true) -> FreeBoxComponentsVO.HourlyFreeTicket.serializer()
            else -> FreeBoxComponentsVO.Undefined.serializer()
        }
    }
}
