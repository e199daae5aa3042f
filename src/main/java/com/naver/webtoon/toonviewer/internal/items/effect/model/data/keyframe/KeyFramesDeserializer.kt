/*
 * Gson deserializer that builds KeyFrames from a JSON object whose keys are frame numbers and
 * whose values are KeyFrameData objects.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.data.keyframe

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrameData
import com.naver.webtoon.toonviewer.items.effect.model.data.keyframe.KeyFrames
import java.lang.reflect.Type

internal class KeyFramesDeserializer : JsonDeserializer<KeyFrames> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): KeyFrames? {
        val keyFrameDataList = mutableListOf<KeyFrameData>()

        json?.asJsonObject?.entrySet()?.forEach {
            keyFrameDataList.add(context.deserialize<KeyFrameData>(it.value.asJsonObject, KeyFrameData::class.java).apply {
                // A key that doesn't parse as a float throws NumberFormatException.
                startFrame = it.key.toFloat()
            })
        }

        // Null or empty input returns null; otherwise keys "30" and "5" come out ordered 5.0 then
        // 30.0.
        return if (keyFrameDataList.size == 0) null else KeyFrames(keyFrameDataList.sortedBy { it.startFrame }.toMutableList())
    }
}
