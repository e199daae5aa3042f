/*
 * Records one request time for every placement ID in the list, inside a JSON object kept as a
 * string under a single preferences key. invoke reads the current string, decodes it into a
 * mutable map, overwrites the entries for the given placements, then encodes the map and writes it
 * back into the same MutablePreferences. Entries for other placements survive the update.
 */
package app.cards

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.braze.enums.DataStoreKey
import com.braze.support.BrazeLogger
import com.braze.support.DataStoreUtils
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BannerRequestTimeWriter(
    private val placementIds: ArrayList<String>,
    private val requestTime: Long,
) {
    suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        val key = stringPreferencesKey(DataStoreKey.BANNERS_LAST_REQUEST_TIME_PER_PLACEMENT.key)
        // A missing key is treated like a blank value, so the first write starts from an empty
        // map.
        val value = preferences[key] ?: ""
        val map = if (value.isBlank()) {
            LinkedHashMap<String, Long>()
        } else {
            // The decoded map is copied into a mutable one so new placements can be added.
            deserialize(value).toMutableMap()
        }
        for (placementId in placementIds) {
            // Example: with the stored value {"a":5}, IDs [a, b] and time 9, the result is
            // {"a":9,"b":9}. A repeated ID just writes the same time again.
            map[placementId] = requestTime
        }
        val serialized = serialize(map)
        // The whole JSON string is replaced, not merged at the key level.
        preferences[key] = serialized
    }

    // Parses a stored JSON object; blank, "null" or malformed input yields an empty map.
    private fun deserialize(value: String): Map<String, Long> {
        if (value.isBlank() || value.trim() == "null") {
            return emptyMap()
        }
        return try {
            Json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), value)
        } catch (e: Exception) {
            BrazeLogger.m(BrazeLogger, DataStoreUtils, BrazeLogger.Priority.E, e, false,
                DataStoreUtils.b(value), 4, null)
            emptyMap()
        }
    }

    // Encodes the map as a JSON object, falling back to "{}" when encoding fails.
    private fun serialize(map: Map<String, Long>): String =
        try {
            Json.encodeToString(map)
        } catch (e: Exception) {
            BrazeLogger.m(BrazeLogger, DataStoreUtils, BrazeLogger.Priority.E, e, false,
                DataStoreUtils.e.Z, 4, null)
            "{}"
        }
}
