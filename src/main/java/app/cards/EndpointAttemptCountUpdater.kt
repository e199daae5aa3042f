/*
 * Stores a per-endpoint attempt count in one JSON-encoded map kept under a single data-store key.
 * update takes the mutex, reads the whole map, sets this endpoint's entry and writes the whole map
 * back. Read, decode, encode and write failures are logged and never thrown. They become an empty
 * map, an empty JSON object or a skipped write.
 */
package app.cards

import com.braze.enums.DataStoreKey
import com.braze.enums.DataStoreValueType
import com.braze.storage.DataStoreProvider
import com.braze.storage.e
import com.braze.support.BrazeLogger
import com.braze.support.DataStoreUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class EndpointAttemptCountUpdater(
    private val storage: e,
    private val endpoint: String,
    private val attemptCount: Long
) {

    private val mutex: Mutex
        get() {
            return storage.d
        }

    suspend fun update() {
        // The lock covers both the read and the write, so two updates sharing this mutex cannot
        // both read the old map and lose each other's entry.
        mutex.withLock {
            val currentAttemptMap = tryRestoreEndpointAttemptMap()

            // This replaces any earlier count for the endpoint and keeps the others; for example
            // {"a":2,"b":1} with endpoint "a" and count 5 becomes {"a":5,"b":1}.
            currentAttemptMap[endpoint] = attemptCount

            storeEndpointAttemptMap(currentAttemptMap)
        }
    }

    // Reads the stored JSON map; any missing, blank or unreadable value yields an empty map.
    private fun tryRestoreEndpointAttemptMap(): MutableMap<String, Long> {
        val key = DataStoreKey.ENDPOINT_ATTEMPT_COUNT_MAP
        // If the key is not declared as a map type, nothing is read and the caller starts from an
        // empty map.
        if (key.type != DataStoreValueType.MAP) {
            BrazeLogger.n(DataStoreProvider.Companion.n(), BrazeLogger.Priority.E) {
                "Cannot read key $key as a map."
            }
            return LinkedHashMap()
        }
        return try {
            // A stored value that is not a String fails this cast, which lands in the outer catch
            // and yields an empty map.
            val json = storage.readData(key, "") as String
            if (json.isBlank()) {
                LinkedHashMap()
            } else {
                // A literal JSON null is treated as an empty map instead of being passed to the
                // decoder.
                val decoded: Map<String, Long> = if (json.trim() == "null") {
                    emptyMap()
                } else {
                    try {
                        Json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), json)
                    } catch (e: Exception) {
                        BrazeLogger.m(DataStoreUtils, BrazeLogger.Priority.E, e) {
                            "Failed to decode map from $json"
                        }
                        emptyMap()
                    }
                }
                // The result is copied into a mutable map so that update can put the new count
                // into it.
                decoded.toMutableMap()
            }
        } catch (e: Exception) {
            BrazeLogger.n(DataStoreProvider.Companion.n(), BrazeLogger.Priority.E, e) {
                "Failed to read map for key $key"
            }
            LinkedHashMap()
        }
    }

    private fun storeEndpointAttemptMap(map: MutableMap<String, Long>) {
        val key = DataStoreKey.ENDPOINT_ATTEMPT_COUNT_MAP
        if (key.type != DataStoreValueType.MAP) {
            BrazeLogger.n(DataStoreProvider.Companion.n(), BrazeLogger.Priority.E) {
                "Cannot store key $key as a map."
            }
            return
        }
        try {
            // If encoding fails, "{}" is written, which replaces every stored count with an empty
            // map.
            val json = try {
                Json.encodeToString(map)
            } catch (e: Exception) {
                BrazeLogger.m(DataStoreUtils, BrazeLogger.Priority.E, e) {
                    "Failed to encode map"
                }
                "{}"
            }
            // A failed write is only logged, so the new count is not persisted.
            storage.writeData(key, json)
        } catch (e: Exception) {
            BrazeLogger.n(DataStoreProvider.Companion.n(), BrazeLogger.Priority.E, e) {
                "Failed to store map for key $key"
            }
        }
    }
}
