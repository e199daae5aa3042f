/*
 * Wraps a JSON string value in a Direction, returning null when the element is null.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.data.effect

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.Direction
import java.lang.reflect.Type

internal class DirectionDeserializer : JsonDeserializer<Direction> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Direction? {
        // asString throws for a JSON object or array, so only primitive values get through to the
        // Direction constructor.
        return json?.asString?.let { Direction(it) }
    }
}
