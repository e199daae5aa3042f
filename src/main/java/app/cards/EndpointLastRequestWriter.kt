/*
 * Stores the time of the last request to one endpoint URL inside a JSON map kept under
 * ENDPOINT_LAST_REQUEST_MAP. The read, update and write all run while holding the lock taken from
 * storage, so two writers sharing that lock cannot overwrite each other's entries. Errors are
 * logged and never thrown, so callers always return normally.
 */
package app.cards

import com.braze.enums.DataStoreKey
import com.braze.enums.DataStoreValueType
import com.braze.storage.DataStoreProvider
import com.braze.storage.e
import com.braze.support.BrazeLogger
import com.braze.support.DataStoreUtils
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class EndpointLastRequestWriter(
    private val storage: e,
    private val endpointUrl: String,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        val mutex = storage.d
        val key = endpointUrl
        val timestamp = timestamp
        // The read and the write must stay under one lock. Without it, two concurrent updates
        // could each read the old map, and one endpoint would be lost.
        mutex.withLock {
            val key2 = DataStoreKey.ENDPOINT_LAST_REQUEST_MAP
            // If the key is not declared as MAP, the same check below also skips the write, so
            // nothing is stored.
            val map: MutableMap<String, Long> = if (key2.type != DataStoreValueType.MAP) {
                BrazeLogger.n(BrazeLogger, DataStoreProvider.n(), BrazeLogger.Priority.E, null, false,
                    DataStoreProvider.l(key2), 12, null)
                LinkedHashMap<String, Long>()
            } else {
                try {
                    // The value is passed "" as its default, and a blank result starts an empty
                    // map.
                    val string = storage.readData(key2, "")
                    if (string.isBlank()) {
                        LinkedHashMap<String, Long>()
                    } else {
                        deserialize(string).toMutableMap()
                    }
                } catch (e: Exception) {
                    BrazeLogger.n(BrazeLogger, DataStoreProvider.n(), BrazeLogger.Priority.E, e, false,
                        DataStoreProvider.m(key2), 8, null)
                    LinkedHashMap<String, Long>()
                }
            }
            map[key] = timestamp
            val key3 = DataStoreKey.ENDPOINT_LAST_REQUEST_MAP
            if (key3.type != DataStoreValueType.MAP) {
                BrazeLogger.n(BrazeLogger, DataStoreProvider.n(), BrazeLogger.Priority.E, null, false,
                    DataStoreProvider.q(key3), 12, null)
                // This leaves the locked block without writing, and the lock is still released.
                return@withLock
            }
            try {
                val serialized = serialize(map)
                // A failed write is logged and swallowed, which leaves the stored map unchanged.
                storage.writeData(key3, serialized)
            } catch (e: Exception) {
                BrazeLogger.n(BrazeLogger, DataStoreProvider.n(), BrazeLogger.Priority.E, e, false,
                    DataStoreProvider.r(key3), 8, null)
            }
        }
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
