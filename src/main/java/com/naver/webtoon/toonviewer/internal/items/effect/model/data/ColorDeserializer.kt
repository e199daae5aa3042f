/*
 * Converts a JSON color string such as "#RRGGBB" into a Color holding the packed int from
 * android.graphics.Color.parseColor, and JSON null into null.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.naver.webtoon.toonviewer.items.effect.model.data.Color
import java.lang.reflect.Type

internal class ColorDeserializer : JsonDeserializer<Color> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Color? {
        // An unparsable string makes parseColor throw IllegalArgumentException, which leaves
        // deserialize as is rather than as JsonParseException.
        return json?.asString?.let { Color(android.graphics.Color.parseColor(it)) }
    }
}
