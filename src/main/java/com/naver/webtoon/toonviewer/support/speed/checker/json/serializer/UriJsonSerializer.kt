/*
 * Lets Gson write a Uri as a plain JSON string once it is registered as the adapter for Uri.
 */
package com.naver.webtoon.toonviewer.support.speed.checker.json.serializer

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a Uri as its string form. */
class UriJsonSerializer : JsonSerializer<Uri> {
    /**
     * Type and context are ignored; the output is just the toString() form.
     */
    override fun serialize(src: Uri, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.toString())
}
