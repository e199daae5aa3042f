/*
 * Flattens a JSON object keyed by cut index, each holding named effects, into one Effects list:
 * every effect is deserialized through Gson's context as EffectData, stamped with its cut index as
 * startFrame, and the list is sorted by that frame.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.data.effect

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.EffectData
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.Effects
import java.lang.reflect.Type

internal class EffectsDeserializer : JsonDeserializer<Effects> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Effects? {
        val effects = mutableListOf<EffectData>()
        // Outer keys must parse as integers, so "3" gives startFrame 3 and a non-numeric key
        // throws NumberFormatException; inner effect names are discarded.
        json?.asJsonObject?.entrySet()?.forEach { (cutIndexString, cutEffects) ->
            cutEffects.asJsonObject.entrySet().forEach { (_, effect) ->
                context.deserialize<EffectData>(effect.asJsonObject, EffectData::class.java)
                    .apply { startFrame = cutIndexString.toInt() }
                    .also { effects.add(it) }
            }
        }

        // No effects at all yields null rather than an empty Effects; sortedBy is stable, so
        // effects of one cut keep their JSON order.
        return if (effects.size == 0) null else Effects(effects.sortedBy { it.startFrame })
    }
}
