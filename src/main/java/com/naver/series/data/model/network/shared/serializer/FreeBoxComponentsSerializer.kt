/*
 * Picks the concrete free-box component subtype by reading the object's "type" field before the
 * object is decoded. A missing or unrecognised type falls back to Undefined instead of failing.
 */
package com.naver.series.data.model.network.shared.serializer

import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class FreeBoxComponentsSerializer :
    JsonContentPolymorphicSerializer<GetGnbsFreeBoxLnbsComponentsResponse>(
        GetGnbsFreeBoxLnbsComponentsResponse::class
    ) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GetGnbsFreeBoxLnbsComponentsResponse> {
        // jsonObject and jsonPrimitive throw if the element is not an object or if "type" is an
        // object or array. A JSON null type gives the text null, which matches nothing and ends in
        // Undefined.
        return when (val componentType =
            element.jsonObject["type"]?.jsonPrimitive?.content) {
            null -> GetGnbsFreeBoxLnbsComponentsResponse.Undefined.serializer()
            else -> when {
                // Every check ignores case. MINI_BANNER must match as a whole word, while the
                // other families match by suffix, e.g. EVENT_CURATION gives Curation.
                componentType.equals("MINI_BANNER", ignoreCase = true) -> GetGnbsFreeBoxLnbsComponentsResponse.MiniBanner.serializer()
                componentType.endsWith(suffix = "CURATION", ignoreCase = true) -> GetGnbsFreeBoxLnbsComponentsResponse.Curation.serializer()
                componentType.endsWith(suffix = "CONTENTS", ignoreCase = true) -> GetGnbsFreeBoxLnbsComponentsResponse.Contents.serializer()
                // A value like NEW_CONTENTS_V2 does not end with CONTENTS, so the branch above
                // misses it and this branch maps it to Contents.
                componentType.endsWith(suffix = "CONTENTS_V2", ignoreCase = true) -> GetGnbsFreeBoxLnbsComponentsResponse.Contents.serializer()
                componentType.equals("HOURLY_FREE_TICKET", ignoreCase = true) -> GetGnbsFreeBoxLnbsComponentsResponse.HourlyFreeTicket.serializer()
                else -> GetGnbsFreeBoxLnbsComponentsResponse.Undefined.serializer()
            }
        }
    }
}
