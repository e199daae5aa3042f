/*
 * Builds an AssetInfo from a JSON object whose "image", "sound" and "stillcut" entries are
 * name-keyed maps, turning each entry into a URI string from the lookup tables in ResourceInfo.
 * Image and stillcut values are file names placed into a path template chosen by their extension,
 * while sound entries are matched by key alone. Entries that can't be resolved are dropped, and
 * absent sections stay empty maps.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.naver.webtoon.toonviewer.items.effect.model.data.AssetInfo
import com.naver.webtoon.toonviewer.resource.ResourceInfo
import java.lang.reflect.Type

internal class AssetInfoDeserializer(
    private val resourceInfo: ResourceInfo,
) : JsonDeserializer<AssetInfo> {
    /**
     * Any entry whose extension has no template in resourceInfo.images is skipped rather than kept
     * with a null path.
     */
    private fun resolveImages(jsonObjects: JsonObject): Map<String, String> {
        return jsonObjects.entrySet().mapNotNull { (key, value) ->
            resolveAssetPath(value.asString, resourceInfo)?.let { path -> key to path }
        }.toMap()
    }

    private fun resolveSounds(jsonObjects: JsonObject): Map<String, String> {
        // Only the key is read and the JSON value is ignored; when resourceInfo.sounds is null or
        // lacks the key, that entry is dropped.
        return jsonObjects.entrySet().mapNotNull { (key) ->
            resourceInfo.sounds?.let { sounds ->
                sounds[key]?.let { sound -> key to sound.uri.toString() }
            }
        }.toMap()
    }

    // The file extension selects a path template into which the file name is inserted.
    private fun resolveAssetPath(data: String, resourceInfo: ResourceInfo): String? {
        // "bg.png" gives extension "png"; a name without a dot yields the whole name as its
        // extension.
        val extension = data.split(".").last()
        return resourceInfo.images?.get(extension)?.uri?.toString()?.replace("{=filename}", data)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AssetInfo {
        var sounds = emptyMap<String, String>()
        var images = emptyMap<String, String>()
        var stillcut = emptyMap<String, String>()

        // Keys other than the three known sections are ignored, and a null json returns an
        // AssetInfo of three empty maps.
        json?.asJsonObject?.entrySet()?.forEach { (key, value) ->
            when (key) {
                "image" -> {
                    images = resolveImages(value.asJsonObject)
                }
                "sound" -> {
                    sounds = resolveSounds(value.asJsonObject)
                }
                "stillcut" -> {
                    stillcut = resolveImages(value.asJsonObject)
                }
            }
        }

        return AssetInfo(images, sounds, stillcut)
    }
}
